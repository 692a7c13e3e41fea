/*
 * Holds protobuf descriptors and reflection accessor tables for five skin animation message types,
 * all built once in the static initializer. The initializer builds the file descriptor against
 * three dependency descriptors. The assigner callback stores the result through setDescriptor, and
 * each message descriptor is then read from it by position and paired with its accessor table.
 * Every static field is ready once the class has been initialized.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class SkinAnimationProto {
    public static final Descriptors.Descriptor btnDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable btnFieldAccessor;
    public static final Descriptors.Descriptor itemDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable itemFieldAccessor;
    public static final Descriptors.Descriptor resourceListDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable resourceListFieldAccessor;
    public static final Descriptors.Descriptor sceneDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable sceneFieldAccessor;
    public static final Descriptors.Descriptor skinDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable skinFieldAccessor;
    /**
     * This field is not final because the assigner sets it during the build, before the message
     * lookups read it.
     */
    public static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor setDescriptor(Descriptors.FileDescriptor fileDescriptor) {
        descriptor = fileDescriptor;
        return fileDescriptor;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        AppMethodBeat.i(119111);
        String[] descriptorData = {""};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public DescriptorResult assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                AppMethodBeat.i(111579);
                SkinAnimationProto.setDescriptor(fileDescriptor);
                AppMethodBeat.o(111579);
                return null;
            }
        };
        // This must run before the lookups below, since getDescriptor returns null until the
        // assigner has stored the descriptor.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{ProtoDescriptors.getFileDescriptor(), AnimationProto2.getFileDescriptor(), SceneProto.getFileDescriptor()}, assigner);
        // Indexes 0 to 4 follow the order in which message types are declared in the file, so
        // reordering those messages would attach the wrong accessor tables.
        skinDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        skinFieldAccessor = new GeneratedMessageV3.FieldAccessorTable(skinDescriptor, new String[]{"Condition", "BackFrameAnim", "BackImageAnim", "BackVideoAnim", "ForeFrameAnim", "ForeImageAnim", "ForeVideoAnim", "ForeAttitude", "DecoratorFrameAnim", "DecoratorImageAnim", "DecoratorVideoAnim", "TextCenter", "TextFrameAnim", "TextImageAnim", "TextVideoAnim", "BackResource", "ForeResource", "DecoratorResource", "TextResource"});
        itemDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        // The names pair with the message's fields by position, one per field, so each array must
        // list every field in declaration order.
        itemFieldAccessor = new GeneratedMessageV3.FieldAccessorTable(itemDescriptor, new String[]{"ItemKey", "Condition", "ResourceObserverEvent", "ResourceList", "BackFrameAnim", "BackImageAnim", "BackVideoAnim", "InputRegionBackFrameAnim", "InputRegionBackImageAnim", "InputRegionBackVideoAnim", "GamePanelBackFrameAnim", "GamePanelBackImageAnim", "GamePanelBackVideoAnim", "KbAnmiationRemoveOnInteraction", "", "InputRegionBgAnimation", "GamePanelBgAnimation"});
        resourceListDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
        resourceListFieldAccessor = new GeneratedMessageV3.FieldAccessorTable(resourceListDescriptor, new String[]{"ResourceList"});
        btnDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
        btnFieldAccessor = new GeneratedMessageV3.FieldAccessorTable(btnDescriptor, new String[]{"BtnRect", "NormalResource", "HighLightResource", "Action", "ActionPara"});
        sceneDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(4);
        sceneFieldAccessor = new GeneratedMessageV3.FieldAccessorTable(sceneDescriptor, new String[]{"ShiftInterval", "SceneGroupList", "ActionGroupList", "IdleBtnList", "DesignSize", "SingleTriggerMaxNumber", "ClickType"});
        // Repeats the dependency lookups made for the build; the results are discarded.
        ProtoDescriptors.getFileDescriptor();
        AnimationProto2.getFileDescriptor();
        SceneProto.getFileDescriptor();
        AppMethodBeat.o(119111);
    }
}
