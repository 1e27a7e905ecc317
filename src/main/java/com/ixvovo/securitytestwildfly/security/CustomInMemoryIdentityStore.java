/*
 * Checks HTTP Basic login credentials against two fixed accounts; the annotation turns on the
 * container's Basic mechanism, which passes each caller's username and password to validate. A
 * matching account yields a caller name and one group of the same name, a known user with a wrong
 * password is rejected, and other callers are returned as not validated.
 */
package com.ixvovo.securitytestwildfly.security;

import java.util.Arrays;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.enterprise.context.ApplicationScoped;
import javax.security.enterprise.authentication.mechanism.http.BasicAuthenticationMechanismDefinition;
import javax.security.enterprise.credential.Credential;
import javax.security.enterprise.credential.UsernamePasswordCredential;
import javax.security.enterprise.identitystore.CredentialValidationResult;
import javax.security.enterprise.identitystore.IdentityStore;

@BasicAuthenticationMechanismDefinition
@ApplicationScoped
public class CustomInMemoryIdentityStore implements IdentityStore {

    private static final Logger LOG = Logger.getLogger(CustomInMemoryIdentityStore.class.getName());

    public CredentialValidationResult validate(Credential credential) {
        // Assumes a username/password credential; any other Credential type throws
        // ClassCastException.
        UsernamePasswordCredential login = (UsernamePasswordCredential) credential;
        String username = login.getCaller();
        LOG.log(Level.INFO, "Starting CustomInMemoryIdentityStore.validate() for {0}",
                new Object[]{username});

        // in real life need to look up user, compare hash passwords.
        if (username.equals("demo_admin") && login.getPasswordAsString().equals("<admin-password>")) {
            LOG.info("Result: ok - admin");
            return new CredentialValidationResult("ADMIN", new HashSet<>(Arrays.asList("ADMIN")));
        }
        else if ("demo_user".equals(username)) {
            if ("<user-password>".equals(login.getPasswordAsString())) {
                LOG.info("Result: ok - user");
                return new CredentialValidationResult("USER", new HashSet<>(Arrays.asList("USER")));
            }
            else {
                LOG.info("Result: invalid");
                // A wrong password for a known user fails outright.
                return CredentialValidationResult.INVALID_RESULT;
            }
        }

        LOG.info("result: Not validated");
        // Reached by unknown usernames and also by demo_admin with a wrong password, which never
        // gets the INVALID result.
        return CredentialValidationResult.NOT_VALIDATED_RESULT;
    }

}
