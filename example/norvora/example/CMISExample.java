/*
 * Runs one command-line action against the attachment content module and prints the result. The
 * action is named by the first argument. The CMIS access and the service validations come from the
 * Guice injector, and metadata properties go through the administration facade. Every command
 * works on attachments only. Any exception ends as one "error:" line on standard error and exit
 * status 1.
 */
package norvora.example;

import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

import norvora.cmis.facade.fact.CMSAdministrationFactory;
import norvora.cmis.facade.struct.CMSMetadataPropertyDetails;
import norvora.cmis.infrastructure.impl.CMISAccessImpl;
import norvora.cmis.sl.entity.struct.CMSMetadataPropertyKey;
import norvora.codetable.impl.CMISNAMINGTYPEEntry;
import norvora.codetable.impl.CMSLINKRELATEDTYPEEntry;
import norvora.codetable.impl.CMSMETADATACLASSTYPEEntry;
import norvora.codetable.impl.SYSTEMSERVICENAMEEntry;
import norvora.core.facade.struct.FileNameAndDataDtls;
import norvora.core.facade.struct.TargetSystemServiceDetails;
import norvora.core.facade.targetsystem.impl.TargetSystemServiceValidationInterface;
import norvora.core.sl.infrastructure.cmis.impl.CMISAccessInterface;
import norvora.core.sl.struct.CMSMetadataItemList;
import norvora.util.persistence.GuiceWrapper;

/**
 * The example start: does the platform's part of calling the module from the
 * command line, and prints what it answers.
 */
public final class CMISExample {

  private CMISExample() {
  }

  /**
   * @param args
   *          a command and its arguments (see the README)
   */
  public static void main(final String[] args) {
    // Bad numbers, missing arguments and unknown commands all end here with their message,
    // including the usage text thrown by the default case.
    try {
      run(args);
    } catch (final Exception e) {
      System.err.println("error: " + e.getMessage());
      System.exit(1);
    }
  }

  private static void run(final String[] args) throws Exception {
    // The same injector supplies the CMIS access and, for validate-service, the map of
    // validations, so both come from the same bindings.
    final Injector injector = GuiceWrapper.getInjector();
    final CMISAccessInterface cmisAccess = injector
      .getInstance(CMISAccessInterface.class);
    final CMSLINKRELATEDTYPEEntry attachment = CMSLINKRELATEDTYPEEntry.ATTACHMENT;
    // With no arguments the command is empty, which falls to the default case and its usage
    // message.
    final String command = args.length == 0 ? "" : args[0];
    switch (command) {
      case "list":
        for (final CMSMetadataPropertyDetails property : CMSAdministrationFactory
          .newInstance().listAttachmentMetadataProperties().dtls) {
          System.out.printf("%d\t%s\t%s: %s%n", property.cmsMetadataPropertyID,
            property.enabled ? "enabled" : "disabled",
            property.propertyDisplayName, property.propertyDescription);
        }
        break;
      case "enable":
      case "disable":
        final CMSMetadataPropertyKey key = new CMSMetadataPropertyKey();
        // args[1] must parse as a long, or NumberFormatException ends the run before anything is
        // changed.
        key.cmsMetadataPropertyID = Long.parseLong(args[1]);
        if (command.equals("enable")) {
          CMSAdministrationFactory.newInstance().enableMetadata(key);
        } else {
          CMSAdministrationFactory.newInstance().disableMetadata(key);
        }
        // Appending "d" to the command prints "enabled 7" or "disabled 7".
        System.out.println(command + "d " + args[1]);
        break;
      case "exists":
        System.out.println("CMIS on for attachments: "
          + cmisAccess.isCMISEnabledFor(attachment));
        System.out.println("content exists: "
          + cmisAccess.contentExists(Long.parseLong(args[1]), attachment));
        break;
      case "store":
      case "replace":
        // The arguments are the related ID, the file path, then zero or more NAME=VALUE metadata
        // items from args[3] on.
        final long relatedID = Long.parseLong(args[1]);
        final Path file = Path.of(args[2]);
        final CMSMetadataItemList metadata = new CMSMetadataItemList();
        for (final String item : Arrays.copyOfRange(args, 3, args.length)) {
          // The split limit of 2 keeps later "=" in the value, so "a=b=c" gives name "a" and value
          // "b=c". An item with no "=" has no second element and throws. The cast needs the
          // injected access to be CMISAccessImpl.
          final String[] nameAndValue = item.split("=", 2);
          ((CMISAccessImpl) cmisAccess).addItemToExplicitMetadata(metadata,
            nameAndValue[0], nameAndValue[1]);
        }
        if (command.equals("store")) {
          // store creates new content named by related ID. replace modifies the content already
          // stored for that ID with the new bytes, name and metadata.
          cmisAccess.create(relatedID, attachment, Files.readAllBytes(file),
            file.getFileName().toString(), CMISNAMINGTYPEEntry.RELATEDID, null,
            metadata, CMSMETADATACLASSTYPEEntry.ATTACHMENT);
        } else {
          cmisAccess.modify(relatedID, attachment, Files.readAllBytes(file),
            file.getFileName().toString(), metadata,
            CMSMETADATACLASSTYPEEntry.ATTACHMENT);
        }
        // Checking afterwards shows whether the related ID now has content.
        System.out.println("content exists: "
          + cmisAccess.contentExists(relatedID, attachment));
        break;
      case "read":
        final FileNameAndDataDtls document = cmisAccess.read(
          Long.parseLong(args[1]), attachment);
        System.out.println("file name: " + document.fileName);
        // With an output file the bytes are written unchanged; otherwise they are printed as text
        // in the platform's default charset.
        if (args.length > 2) {
          Files.write(Path.of(args[2]), document.fileContent.copyBytes());
        } else {
          System.out.println(new String(document.fileContent.copyBytes()));
        }
        break;
      case "validate-service":
        // A TypeLiteral is needed because a generic Map type has no class literal to ask the
        // injector for.
        final Map<SYSTEMSERVICENAMEEntry, TargetSystemServiceValidationInterface> validations = injector
          .getInstance(Key.get(new TypeLiteral<Map<SYSTEMSERVICENAMEEntry, TargetSystemServiceValidationInterface>>() {
          }));
        // valueOf throws for any name other than CMISATOM or CMISBROWSER. The check runs on an
        // empty new service, and it passes when validateCreate throws nothing.
        validations.get(SYSTEMSERVICENAMEEntry.valueOf(args[1])).validateCreate(
          new TargetSystemServiceDetails());
        System.out.println("a new " + args[1] + " service would be accepted");
        break;
      default:
        // main's catch prints this as "error: usage: ..." and exits with status 1.
        throw new IllegalArgumentException("usage: list | enable ID | disable ID"
          + " | exists RELATEDID | store RELATEDID FILE [NAME=VALUE ...]"
          + " | read RELATEDID [OUTFILE] | replace RELATEDID FILE [NAME=VALUE ...]"
          + " | validate-service CMISATOM|CMISBROWSER");
    }
  }

}
