/*
 * Declares twelve protobuf extension fields in a static initializer. Each binds a containing
 * message type, a field number, a wire type and an element type, which is Attribute or one of its
 * nested types. registerAll adds all of them to an ExtensionRegistry. A registry passed to parsing
 * must have had them added, or these fields are read as unknown data rather than as typed
 * extensions.
 */
package protos;

import protobuf.ExtensionRegistry;
import protobuf.GeneratedMessage;
import protobuf.WireFormat;

import schema.Attribute;
import schema.DataMessage;
import schema.ExtraMessage;
import schema.HashedMessage;
import schema.MetaMessage;
import schema.NamedMessage;
import schema.OwnerMessage;
import schema.TypedMessage;
import schema.ValueMessage;
import schema.VersionedMessage;

/**
 * Holds only static members and is abstract, so it is used without creating an instance.
 */
public abstract class Descriptors {

  public static final GeneratedMessage.Extension versionField;
  public static final GeneratedMessage.Extension ownerField;
  public static final GeneratedMessage.Extension nameField;
  public static final GeneratedMessage.Extension typeField;
  public static final GeneratedMessage.Extension valueField;
  public static final GeneratedMessage.Extension sizeField;
  public static final GeneratedMessage.Extension flagsField;
  public static final GeneratedMessage.Extension mapField;
  public static final GeneratedMessage.Extension hashField;
  public static final GeneratedMessage.Extension extraField;
  public static final GeneratedMessage.Extension metaField;
  public static final GeneratedMessage.Extension dataField;

  static {

    // A singular INT32 extension numbered 151 on VersionedMessage. It carries Integer values, with
    // 0 passed as the default.
    versionField = GeneratedMessage.newSingularExtension(
        VersionedMessage.getDefaultInstance(),
        0,
        null,
        null,
        151,
        WireFormat.FieldType.INT32,
        Integer.class);

    // A repeated message extension holding Attribute elements. The false argument leaves it
    // unpacked, which message-typed fields require.
    ownerField = GeneratedMessage.newRepeatedExtension(
        OwnerMessage.getDefaultInstance(),
        Attribute.getDefaultInstance(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        Attribute.class);

    // Number 150 is reused for owner, name, type, value, hash, extra, meta and data. This is
    // allowed because each targets a different containing message, and extension numbers only
    // clash within one containing type.
    nameField = GeneratedMessage.newRepeatedExtension(
        NamedMessage.getDefaultInstance(),
        Attribute.getDefaultInstance(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        Attribute.class);

    typeField = GeneratedMessage.newRepeatedExtension(
        TypedMessage.getDefaultInstance(),
        Attribute.getDefaultInstance(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        Attribute.class);

    valueField = GeneratedMessage.newRepeatedExtension(
        ValueMessage.getDefaultInstance(),
        Attribute.getDefaultInstance(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        Attribute.class);

    // ValueMessage carries four extensions at 150, 151, 152 and 153. Each number appears once, so
    // a new ValueMessage extension needs an unused number.
    sizeField = GeneratedMessage.newRepeatedExtension(
        ValueMessage.getDefaultInstance(),
        Attribute.getDefaultInstance(),
        null,
        152,
        WireFormat.FieldType.MESSAGE,
        false,
        Attribute.class);

    flagsField = GeneratedMessage.newRepeatedExtension(
        ValueMessage.getDefaultInstance(),
        Attribute.getDefaultInstance(),
        null,
        153,
        WireFormat.FieldType.MESSAGE,
        false,
        Attribute.class);

    // A singular extension whose element type and default are both Attribute.Entry.Value's default
    // instance. It shares number 151 with versionField but targets ValueMessage.
    mapField = GeneratedMessage.newSingularExtension(
        ValueMessage.getDefaultInstance(),
        Attribute.Entry.Value.getDefaultInstance(),
        Attribute.Entry.Value.getDefaultInstance(),
        null,
        151,
        WireFormat.FieldType.MESSAGE,
        Attribute.Entry.Value.class);

    hashField = GeneratedMessage.newRepeatedExtension(
        HashedMessage.getDefaultInstance(),
        Attribute.getDefaultInstance(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        Attribute.class);

    extraField = GeneratedMessage.newRepeatedExtension(
        ExtraMessage.getDefaultInstance(),
        Attribute.getDefaultInstance(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        Attribute.class);

    metaField = GeneratedMessage.newRepeatedExtension(
        MetaMessage.getDefaultInstance(),
        Attribute.getDefaultInstance(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        Attribute.class);

    dataField = GeneratedMessage.newRepeatedExtension(
        DataMessage.getDefaultInstance(),
        Attribute.getDefaultInstance(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        Attribute.class);

  }

  /**
   * Adds each of the twelve fields once. A new field declared above must also be added here to be
   * recognised when parsing.
   */
  public static void registerAll(ExtensionRegistry registry) {
    registry.add(versionField);
    registry.add(ownerField);
    registry.add(nameField);
    registry.add(typeField);
    registry.add(valueField);
    registry.add(sizeField);
    registry.add(flagsField);
    registry.add(mapField);
    registry.add(hashField);
    registry.add(extraField);
    registry.add(metaField);
    registry.add(dataField);
  }
}
