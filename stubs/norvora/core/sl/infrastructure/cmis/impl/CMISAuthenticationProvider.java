package norvora.core.sl.infrastructure.cmis.impl;

import org.apache.chemistry.opencmis.client.bindings.spi.StandardAuthenticationProvider;

/**
 * Stand-in for the platform's single sign-on provider of CMIS sessions, which
 * is not here: sign-in is not rebuilt, so this sends the session's user and
 * password as the standard OpenCMIS provider does.
 */
public class CMISAuthenticationProvider extends StandardAuthenticationProvider {

  private static final long serialVersionUID = 1L;

}
