-- The example's data: code tables, the attachment metadata class and its properties, one CMIS target system.
INSERT INTO CODETABLEITEM VALUES
  ('CMSMetadataClassType', 'CMCT1', 'en', 'cmis:document'),
  ('CMISBindingType', 'CBT1', 'en', 'atompub'),
  ('CMISBindingType', 'CBT2', 'en', 'browser');
INSERT INTO LOCALIZABLETEXT VALUES
  (1, 'en', 'Attachment'), (2, 'en', 'Metadata of attachments'),
  (11, 'en', 'Summary'), (12, 'en', 'A short summary of the document'),
  (21, 'en', 'Communication Date'), (22, 'en', 'The date of the communication the document belongs to'),
  (31, 'en', 'Birth Date of Participant'), (32, 'en', 'The date of birth of the participant the document is about');
INSERT INTO CMSMETADATACLASS (CMSMETADATACLASSID, NAME, PARENTCLASSID, DISPLAYNAME, DESCRIPTION)
  VALUES (1, 'cmis:document', 0, 1, 2);
INSERT INTO CMSMETADATAPROPERTY (CMSMETADATAPROPERTYID, CMSMETADATACLASSID, NAME, DISPLAYNAME, DESCRIPTION, ENABLED)
  VALUES (1, 1, 'cmis:description', 11, 12, TRUE), (2, 1, 'communicationDate', 21, 22, FALSE),
  (3, 1, 'participantDOB', 31, 32, FALSE);
INSERT INTO TARGETSYSTEM VALUES (1, 'Document repository');
-- The password (admin) is encrypted with the example's norvora.security.key.
INSERT INTO TARGETSYSTEMSERVICE VALUES
  (1, 1, 'CMISBROWSER', 'http://localhost:8089/inmemory/browser', 'admin', 'cXhoR90TzMY27mOEnMR9DQbeHrvFC1Tdg1am+3Yka/M=', FALSE);
