/*
 * Turns on JSF 2.3 mode for the application; the class holds no logic.
 */
package com.ixvovo.securitytestwildfly.util;

import javax.enterprise.context.ApplicationScoped;
import javax.faces.annotation.FacesConfig;

@FacesConfig(version = FacesConfig.Version.JSF_2_3)
@ApplicationScoped
public class ConfigurationBean {

}
