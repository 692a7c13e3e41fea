package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class ItemListProto {

    public static Descriptors.FileDescriptor fileDescriptor;

    public static final Descriptors.Descriptor nameDescriptor;

    public static final GeneratedMessageV3.FieldAccessorTable nameFieldAccessorTable;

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

    static {
        AppMethodBeat.i(141863);
        String[] descriptorData = {""};
        Descriptors.FileDescriptor.a_2 assigner = new Descriptors.FileDescriptor.a_2() {
            @Override
            public DescriptorResult a(Descriptors.FileDescriptor root) {
                AppMethodBeat.i(151060);
                setFileDescriptor(root);
                AppMethodBeat.o(151060);
                return null;
            }
        };
        Descriptors.FileDescriptor.a(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        nameDescriptor = (Descriptors.Descriptor)getFileDescriptor().l().get(0);
        nameFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(nameDescriptor, new String[]{"Name"});

        itemDescriptor = (Descriptors.Descriptor)getFileDescriptor().l().get(1);
        itemFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(itemDescriptor, new String[]{"Item"});
        AppMethodBeat.o(141863);
    }

}
