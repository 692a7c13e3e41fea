/*
 * Builds the protobuf descriptor for a message and the reflection accessor table for its fields,
 * once, when the class loads.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class LightAnimationProto {
    static final Descriptors.Descriptor messageDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    private static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor fileDescriptor) {
        LightAnimationProto.fileDescriptor = fileDescriptor;
        return LightAnimationProto.fileDescriptor;
    }

    private static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    static {
        AppMethodBeat.i(114526);
        String[] descriptorData = new String[]{
                ""};
        // The assigner receives the built root descriptor and stores it, so getFileDescriptor
        // returns it only after internalBuildGeneratedFileFrom has run. Returning null supplies no
        // extension registry.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        AppMethodBeat.i(53946);
                        LightAnimationProto.setFileDescriptor(root);
                        AppMethodBeat.o(53946);
                        return null;
                    }
                };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0],
                assigner);
        messageDescriptor = getFileDescriptor()
                .getMessageTypes().get(0);
        // The camel-case names are matched in order to the fields of the first message type in the
        // file.
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                messageDescriptor, new String[]{"LightAnimationNames", "SelLightAnimationIdx"});
        AppMethodBeat.o(114526);
    }
}
