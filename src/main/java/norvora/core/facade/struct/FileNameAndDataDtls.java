package norvora.core.facade.struct;

import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

/**
 * A stored file: its name and its content.
 */
public final class FileNameAndDataDtls extends Struct<FileNameAndDataDtls> {

  /**
   * Fixed serialization ID of this struct.
   */
  private static final long serialVersionUID = 1L;

  /** The file name. */
  public String fileName = "";

  /** The content. */
  public Blob fileContent;

}
