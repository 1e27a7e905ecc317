/*
 * Checks the in-memory identity store through its validate method: the two demo callers with their
 * right passwords come back VALID, named after their one group, while wrong passwords or unknown
 * callers are refused.
 */
package com.ixvovo.securitytestwildfly.security;

import static javax.security.enterprise.identitystore.CredentialValidationResult.Status.*;
import static org.junit.Assert.assertEquals;

import java.util.Collections;

import javax.security.enterprise.credential.UsernamePasswordCredential;
import javax.security.enterprise.identitystore.CredentialValidationResult;

import org.junit.Test;

public class CustomInMemoryIdentityStoreTest {

    /**
     * Each call builds a new store instance before validating.
     */
    private CredentialValidationResult validate(String caller, String password) {
        return new CustomInMemoryIdentityStore().validate(new UsernamePasswordCredential(caller, password));
    }

    private void assertValid(String caller, String password, String expected) {
        CredentialValidationResult result = validate(caller, password);
        assertEquals(VALID, result.getStatus());
        // The principal name and the group share one expected value, so "ADMIN" must be both.
        assertEquals(expected, result.getCallerPrincipal().getName());
        assertEquals(Collections.singleton(expected), result.getCallerGroups());
    }

    @Test
    public void rightPasswordsAreValid() {
        assertValid("demo_admin", "<admin-password>", "ADMIN");
        assertValid("demo_user", "<user-password>", "USER");
    }

    @Test
    public void wrongCallersAndPasswordsAreRefused() {
        // The expected statuses differ: a wrong password gives INVALID for demo_user but
        // NOT_VALIDATED for demo_admin and for an unknown caller.
        assertEquals(INVALID, validate("demo_user", "wrong").getStatus());
        assertEquals(NOT_VALIDATED, validate("demo_admin", "wrong").getStatus());
        assertEquals(NOT_VALIDATED, validate("someone", "<admin-password>").getStatus());
    }
}
