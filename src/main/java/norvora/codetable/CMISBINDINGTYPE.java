package norvora.codetable;

/**
 * Code table of the CMIS bindings; each description is the OpenCMIS binding
 * name.
 */
public final class CMISBINDINGTYPE {

  /** Name of the code table. */
  public static final String TABLENAME = "CMISBindingType";

  /** AtomPub binding. */
  public static final String ATOMPUB = "CBT1";

  /** Browser binding. */
  public static final String BROWSER = "CBT2";

  /**
   * Constants only; the class is never instantiated.
   */
  private CMISBINDINGTYPE() {
  }

}
