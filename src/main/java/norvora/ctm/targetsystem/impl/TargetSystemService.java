package norvora.ctm.targetsystem.impl;

import norvora.ctm.sl.entity.struct.TargetSystemServiceDtls;

/**
 * A service of a target system, as the DAO reads it.
 */
public class TargetSystemService {

  /**
   * This wraps the row without copying it, so later changes to the row show through.
   */
  private final TargetSystemServiceDtls dtls;

  /**
   * @param dtls
   *          the service's row
   */
  public TargetSystemService(final TargetSystemServiceDtls dtls) {
    this.dtls = dtls;
  }

  /**
   * @return the service's password, encrypted
   */
  public String getPassword() {
    return dtls.password;
  }

}
