/*
 * Builds a protobuf descriptor for a contacts schema when the class loads, and exposes the
 * descriptors and reflection accessor tables for its two message types. The static block turns the
 * proto from buildFileProto into a FileDescriptor and then picks each message by its position in
 * that proto. If validation fails, class loading fails with ExceptionInInitializerError.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class ItemListProto {

    /**
     * Not final, because the static block assigns it through setFileDescriptor.
     */
    public static Descriptors.FileDescriptor fileDescriptor;

    /**
     * Descriptor of ContactItem, the first message added in buildFileProto, so index 0.
     */
    public static final Descriptors.Descriptor nameDescriptor;

    public static final GeneratedMessageV3.FieldAccessorTable nameFieldAccessorTable;

    /**
     * Descriptor of Contacts, the second message added, so index 1.
     */
    public static final Descriptors.Descriptor itemDescriptor;

    public static final GeneratedMessageV3
            .FieldAccessorTable itemFieldAccessorTable;

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor descriptor) {
        fileDescriptor = descriptor;
        return descriptor;
    }

    /**
     * The schema of this file, built from what ContactItem and Contacts read and write: message
     * ContactItem holds name = 1 (string), message Contacts holds item = 1, a repeated ContactItem.
     */
    public static DescriptorProtos.FileDescriptorProto buildFileProto() {
        DescriptorProtos.DescriptorProto contactItem = DescriptorProtos.DescriptorProto.newBuilder()
                .setName("ContactItem")
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder()
                        .setName("name").setNumber(1)
                        .setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL)
                        .setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .build();
        // The item field's type name is fully qualified with a leading dot, so it must equal the
        // package set below plus ContactItem, or buildFrom fails validation.
        DescriptorProtos.DescriptorProto contacts = DescriptorProtos.DescriptorProto.newBuilder()
                .setName("Contacts")
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder()
                        .setName("item").setNumber(1)
                        .setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_REPEATED)
                        .setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_MESSAGE)
                        .setTypeName(".com.baidu.input.ime.core.ContactItem"))
                .build();
        return DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("contacts.proto")
                .setPackage("com.baidu.input.ime.core")
                .setSyntax("proto3")
                .addMessageType(contactItem)
                .addMessageType(contacts)
                .build();
    }

    static {
        AppMethodBeat.i(141863);
        try {
            // An empty dependency array is enough because the schema refers only to its own
            // messages.
            setFileDescriptor(Descriptors.FileDescriptor.buildFrom(buildFileProto(), new Descriptors.FileDescriptor[0]));
        } catch (Descriptors.DescriptorValidationException e) {
            throw new ExceptionInInitializerError(e);
        }
        nameDescriptor = getFileDescriptor().getMessageTypes().get(0);
        // Accessor names are the field names in camel case: name becomes Name, and item becomes
        // Item.
        nameFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(nameDescriptor, new String[]{"Name"});

        itemDescriptor = getFileDescriptor().getMessageTypes().get(1);
        itemFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(itemDescriptor, new String[]{"Item"});
        AppMethodBeat.o(141863);
    }

}
