/*
 * Builds a protobuf file descriptor once, in the static initializer. From it the class takes the
 * descriptor and field accessor table of the first message type, plus the descriptor of that
 * message's first nested type.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;

public final class SkinTokenProto {

    public static Descriptors.FileDescriptor fileDescriptor;
    public static final Descriptors.Descriptor skinTokenDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable skinTokenFieldAccessor;
    public static final Descriptors.Descriptor keyValueDescriptor;

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor fileDescriptor) {
        SkinTokenProto.fileDescriptor = fileDescriptor;
        return fileDescriptor;
    }

    static {
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner;
        AppMethodBeat.i(32666);
        String[] descriptorData = {""};
        // internalBuildGeneratedFileFrom calls this assigner with the built descriptor, which is
        // how fileDescriptor gets set before the lines below read it. Returning null adds no
        // extensions.
        assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                AppMethodBeat.i(98592);
                SkinTokenProto.setFileDescriptor(root);
                AppMethodBeat.o(98592);
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        // This needs the assigner to have run already. The file must have at least one message
        // type, and that type at least one nested type, or get(0) throws.
        skinTokenDescriptor = getFileDescriptor().getMessageTypes().get(0);
        skinTokenFieldAccessor = new GeneratedMessageV3.FieldAccessorTable(skinTokenDescriptor, new String[]{"SkinToken", "PanelShowCount", "SceneGroupShowCount"});
        keyValueDescriptor = skinTokenDescriptor.getNestedTypes().get(0);
        new GeneratedMessageV3.FieldAccessorTable(keyValueDescriptor, new String[]{"Key", "Value"});
        AppMethodBeat.o(32666);
    }

}
