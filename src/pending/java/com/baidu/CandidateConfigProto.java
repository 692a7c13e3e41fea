/*
 * Builds a protobuf file descriptor when the class loads and captures it through an assigner
 * callback. It then takes the first message type and builds a reflection accessor table over two
 * fields, DualCandType and ForceShowCandBack. The static fields are ready for use only after this
 * initializer completes.
 */
package com.baidu;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class CandidateConfigProto {
    public static Descriptors.FileDescriptor fileDescriptor;
    public static final Descriptors.Descriptor descriptorType;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        String[] strArr = {""};
        // The assigner stores the built descriptor in the static field; this must happen inside
        // FileDescriptor.a, before the message-type lookup reads that field.
        Descriptors.FileDescriptor.a_2 assigner = new Descriptors.FileDescriptor.a_2() {
            @Override
            public DescriptorResult a(Descriptors.FileDescriptor fileDescriptor) {
                CandidateConfigProto.setFileDescriptor(fileDescriptor);
                return null;
            }
        };
        Descriptors.FileDescriptor.a(strArr, new Descriptors.FileDescriptor[0], assigner);
        // Depends on the assigner having run already; reading index 0 requires the descriptor to
        // declare at least one message type.
        descriptorType = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(0);
        // The names are matched by position to the message's fields to find the generated
        // accessors, so their order must follow the field order.
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptorType, new String[]{"DualCandType", "ForceShowCandBack"});
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * Returns its argument so the assigner can store the descriptor and pass it on in one step.
     */
    public static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor fileDescriptor2) {
        fileDescriptor = fileDescriptor2;
        return fileDescriptor2;
    }
}
