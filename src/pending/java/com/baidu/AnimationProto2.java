/*
 * Builds protobuf descriptors for a family of animation messages when the class is first loaded,
 * and publishes them through static fields. The static initializer gives serialized descriptor
 * data and one dependency descriptor to the protobuf library. The library's assigner callback
 * stores the built file descriptor through setFileDescriptor, and only after that can
 * getFileDescriptor be read. Each message descriptor is then looked up by its position in that
 * file, and most are paired with a field accessor table of camel-case field names. All of this
 * state is set once during class initialization, so reordering messages or fields in the schema
 * would misalign the lookups below.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Holds only static members; the class is used for its initializer and its descriptor fields, and
 * no instance state is involved.
 */
public final class AnimationProto2 {
  /**
   * Each final descriptor field here is assigned exactly once in the static block, as Java
   * requires for static finals. Each descriptor is paired with the accessor table declared after
   * it, which is built from that same descriptor.
   */
  public static final Descriptors.Descriptor internal_static_com_baidu_AnimationTypes_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_AnimationTypes_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_com_baidu_AnimationLocation_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_AnimationLocation_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_com_baidu_AnimationWrapper_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_AnimationWrapper_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_com_baidu_AnimationSet_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_AnimationSet_fieldAccessorTable;
  /**
   * The eleven map-entry descriptors that start here have no accessor-table field, because their
   * tables are built and then dropped in the static block.
   */
  public static final Descriptors.Descriptor internal_static_com_baidu_AnimationSet_AnimationMapEntry_descriptor;
  public static final Descriptors.Descriptor internal_static_com_baidu_AnimationSet_GroupAnimationEntry_descriptor;
  public static final Descriptors.Descriptor internal_static_com_baidu_AnimationSet_AlphaAnimationEntry_descriptor;
  public static final Descriptors.Descriptor internal_static_com_baidu_AnimationSet_ScaleAnimationEntry_descriptor;
  public static final Descriptors.Descriptor internal_static_com_baidu_AnimationSet_ShiftAnimationEntry_descriptor;
  public static final Descriptors.Descriptor internal_static_com_baidu_AnimationSet_RotateAnimationEntry_descriptor;
  public static final Descriptors.Descriptor internal_static_com_baidu_AnimationSet_FrameAnimationEntry_descriptor;
  public static final Descriptors.Descriptor internal_static_com_baidu_AnimationSet_ImageAnimationEntry_descriptor;
  public static final Descriptors.Descriptor internal_static_com_baidu_AnimationSet_EmitterAnimationEntry_descriptor;
  public static final Descriptors.Descriptor internal_static_com_baidu_AnimationSet_LottieAnimationEntry_descriptor;
  public static final Descriptors.Descriptor internal_static_com_baidu_AnimationSet_VideoAnimationEntry_descriptor;
  public static final Descriptors.Descriptor internal_static_com_baidu_ObserverEvent_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_ObserverEvent_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_com_baidu_AnimationBuild_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_AnimationBuild_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_com_baidu_view_TranslateAnimation_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_view_TranslateAnimation_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_com_baidu_view_PivotAnimation_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_view_PivotAnimation_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_com_baidu_view_FromPxAnimation_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_view_FromPxAnimation_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_com_baidu_view_PivotPxAnimation_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_view_PivotPxAnimation_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_com_baidu_view_FrameSequence_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_view_FrameSequence_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_com_baidu_view_PlaceHolderFrame_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_view_PlaceHolderFrame_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_com_baidu_view_ResourceIdAnimation_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_view_ResourceIdAnimation_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_com_baidu_view_ImageItemAnimation_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_view_ImageItemAnimation_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_com_baidu_ResourceAnimation_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_ResourceAnimation_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_com_baidu_EmitterAnimation_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_EmitterAnimation_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_com_baidu_ParticlePath_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_ParticlePath_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_com_baidu_Elements_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_Elements_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_com_baidu_IntpolXY_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_baidu_IntpolXY_fieldAccessorTable;
  /**
   * Left non-final because it is written from inside the assigner callback rather than directly by
   * the initializer. It is null until that callback runs, and every lookup in the static block
   * depends on it being set first.
   */
  public static Descriptors.FileDescriptor fileDescriptor;

  // Builds the file descriptor first, then resolves the message descriptors and their accessor tables from it.
  static {
    // Opens a call pair with AppMethodBeat that the matching o call at the end of the block
    // closes, using the same number. An exception thrown between the two skips the closing call.
    AppMethodBeat.i(61390);
    // Serialized descriptor data in the form the protobuf builder parses into a file descriptor;
    // its content is not interpreted anywhere in this class.
    String[] nameArray = { "" };
    // The protobuf library invokes this callback synchronously once the file descriptor is built,
    // before internalBuildGeneratedFileFrom returns. That is why the reads of getFileDescriptor()
    // that follow can rely on the field being set.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        @Override
        public FileDescriptorCallback assignDescriptors(Descriptors.FileDescriptor root) {
          AppMethodBeat.i(124622);
          // Stores the freshly built root so the rest of the static block can reach it. Without
          // this line, getFileDescriptor() would return null and the first getMessageTypes() call
          // would throw, failing class initialization.
          AnimationProto2.setFileDescriptor(root);
          // The callback returns null and hands nothing further back to the library.
          FileDescriptorCallback callback = null;
          AppMethodBeat.o(124622);
          return callback;
        }
      };
    // Parses the serialized data, resolves its imports against the single dependency descriptor
    // passed in, and then calls the assigner. If parsing or resolution fails, the exception
    // escapes the static block, and the class fails to initialize for every later use.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(nameArray, new Descriptors.FileDescriptor[] { ProtoDescriptors.getDescriptor() }, assigner);
    // getMessageTypes() lists the top-level messages in schema declaration order, so indices 0
    // through 18 must match that order exactly. Inserting a message ahead of AnimationTypes in the
    // schema would shift every index below by one.
    internal_static_com_baidu_AnimationTypes_descriptor = getFileDescriptor().getMessageTypes().get(0);
    // The name array must list the descriptor's fields in their declared order, one camel-case
    // name per field. The protobuf runtime derives accessor method names from these names, for
    // example Key becoming getKey and setKey, when the table is later bound to a message class.
    internal_static_com_baidu_AnimationTypes_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_AnimationTypes_descriptor, new String[] { "AnimationScope", "SimpleAnimationType", "ComplexAnimationType", "Key", "ObserverEvent", "Condition", "Type" });
    internal_static_com_baidu_AnimationLocation_descriptor = getFileDescriptor().getMessageTypes().get(1);
    internal_static_com_baidu_AnimationLocation_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_AnimationLocation_descriptor, new String[] { "AnimationLocation", "Type", "Key", "ObserverEvent", "Condition", "RemoveOnInteraction" });
    internal_static_com_baidu_AnimationWrapper_descriptor = getFileDescriptor().getMessageTypes().get(2);
    // A two-entry table, so the AnimationWrapper descriptor is expected to declare exactly two
    // fields, BaseAnimation first and IsolationAnimation second.
    internal_static_com_baidu_AnimationWrapper_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_AnimationWrapper_descriptor, new String[] { "BaseAnimation", "IsolationAnimation" });
    internal_static_com_baidu_AnimationSet_descriptor = getFileDescriptor().getMessageTypes().get(3);
    // Twelve names are listed: eleven map fields followed by DesignWidth. Each map field has a
    // synthesized nested entry type, and the lookups that follow read those eleven nested types by
    // index 0 through 10.
    internal_static_com_baidu_AnimationSet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_AnimationSet_descriptor, new String[] { "AnimationMap", "GroupAnimation", "AlphaAnimation", "ScaleAnimation", "ShiftAnimation", "RotateAnimation", "FrameAnimation", "ImageAnimation", "EmitterAnimation", "LottieAnimation", "VideoAnimation", "DesignWidth" });
    // Accessor tables of the map entry types are created but not kept.
    internal_static_com_baidu_AnimationSet_AnimationMapEntry_descriptor = internal_static_com_baidu_AnimationSet_descriptor.getNestedTypes().get(0);
    // Map entry types always carry a Key field and a Value field, in that order, so every entry
    // table uses the same two names.
    new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_AnimationSet_AnimationMapEntry_descriptor, new String[] { "Key", "Value" });
    internal_static_com_baidu_AnimationSet_GroupAnimationEntry_descriptor = internal_static_com_baidu_AnimationSet_descriptor.getNestedTypes().get(1);
    new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_AnimationSet_GroupAnimationEntry_descriptor, new String[] { "Key", "Value" });
    internal_static_com_baidu_AnimationSet_AlphaAnimationEntry_descriptor = internal_static_com_baidu_AnimationSet_descriptor.getNestedTypes().get(2);
    new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_AnimationSet_AlphaAnimationEntry_descriptor, new String[] { "Key", "Value" });
    internal_static_com_baidu_AnimationSet_ScaleAnimationEntry_descriptor = internal_static_com_baidu_AnimationSet_descriptor.getNestedTypes().get(3);
    new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_AnimationSet_ScaleAnimationEntry_descriptor, new String[] { "Key", "Value" });
    internal_static_com_baidu_AnimationSet_ShiftAnimationEntry_descriptor = internal_static_com_baidu_AnimationSet_descriptor.getNestedTypes().get(4);
    new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_AnimationSet_ShiftAnimationEntry_descriptor, new String[] { "Key", "Value" });
    internal_static_com_baidu_AnimationSet_RotateAnimationEntry_descriptor = internal_static_com_baidu_AnimationSet_descriptor.getNestedTypes().get(5);
    new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_AnimationSet_RotateAnimationEntry_descriptor, new String[] { "Key", "Value" });
    internal_static_com_baidu_AnimationSet_FrameAnimationEntry_descriptor = internal_static_com_baidu_AnimationSet_descriptor.getNestedTypes().get(6);
    new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_AnimationSet_FrameAnimationEntry_descriptor, new String[] { "Key", "Value" });
    internal_static_com_baidu_AnimationSet_ImageAnimationEntry_descriptor = internal_static_com_baidu_AnimationSet_descriptor.getNestedTypes().get(7);
    new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_AnimationSet_ImageAnimationEntry_descriptor, new String[] { "Key", "Value" });
    internal_static_com_baidu_AnimationSet_EmitterAnimationEntry_descriptor = internal_static_com_baidu_AnimationSet_descriptor.getNestedTypes().get(8);
    new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_AnimationSet_EmitterAnimationEntry_descriptor, new String[] { "Key", "Value" });
    internal_static_com_baidu_AnimationSet_LottieAnimationEntry_descriptor = internal_static_com_baidu_AnimationSet_descriptor.getNestedTypes().get(9);
    new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_AnimationSet_LottieAnimationEntry_descriptor, new String[] { "Key", "Value" });
    // Index 10 is the last nested entry type and corresponds to the eleventh map field,
    // VideoAnimation. Adding a map field before it in the schema would change which entry this
    // index reaches.
    internal_static_com_baidu_AnimationSet_VideoAnimationEntry_descriptor = internal_static_com_baidu_AnimationSet_descriptor.getNestedTypes().get(10);
    new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_AnimationSet_VideoAnimationEntry_descriptor, new String[] { "Key", "Value" });
    // Top-level lookups resume at index 4 after the nested AnimationSet entries, because nested
    // types are not counted in getMessageTypes().
    internal_static_com_baidu_ObserverEvent_descriptor = getFileDescriptor().getMessageTypes().get(4);
    internal_static_com_baidu_ObserverEvent_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_ObserverEvent_descriptor, new String[] { "Type", "Key" });
    internal_static_com_baidu_AnimationBuild_descriptor = getFileDescriptor().getMessageTypes().get(5);
    // RepeatCount, RepeatMode, RemoveOnFinish and Delay also appear in several tables below, but
    // each table is built from its own descriptor, so a name only has to match the fields of that
    // descriptor.
    internal_static_com_baidu_AnimationBuild_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_AnimationBuild_descriptor, new String[] { "BuildMode", "RepeatCount", "RepeatMode", "RemoveOnFinish", "Delay", "Group" });
    internal_static_com_baidu_view_TranslateAnimation_descriptor = getFileDescriptor().getMessageTypes().get(6);
    // TranslateAnimation, PivotAnimation, FromPxAnimation and PivotPxAnimation share the same
    // first eight field names. PivotAnimation adds three fields (eleven in all) and
    // PivotPxAnimation adds two (ten in all), and each message must still declare its fields in
    // the listed order.
    internal_static_com_baidu_view_TranslateAnimation_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_view_TranslateAnimation_descriptor, new String[] { "RepeatCount", "RepeatMode", "Delay", "RemoveOnFinish", "FromValue", "ToValue", "Duration", "Intpol" });
    internal_static_com_baidu_view_PivotAnimation_descriptor = getFileDescriptor().getMessageTypes().get(7);
    internal_static_com_baidu_view_PivotAnimation_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_view_PivotAnimation_descriptor, new String[] { "RepeatCount", "RepeatMode", "Delay", "RemoveOnFinish", "FromValue", "ToValue", "Duration", "Intpol", "PivotPx", "Pivot", "IntpolXY" });
    internal_static_com_baidu_view_FromPxAnimation_descriptor = getFileDescriptor().getMessageTypes().get(8);
    internal_static_com_baidu_view_FromPxAnimation_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_view_FromPxAnimation_descriptor, new String[] { "RepeatCount", "RepeatMode", "Delay", "RemoveOnFinish", "FromValue", "ToValue", "Duration", "Intpol", "FromPx", "", "IntpolXY" });
    internal_static_com_baidu_view_PivotPxAnimation_descriptor = getFileDescriptor().getMessageTypes().get(9);
    internal_static_com_baidu_view_PivotPxAnimation_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_view_PivotPxAnimation_descriptor, new String[] { "RepeatCount", "RepeatMode", "Delay", "RemoveOnFinish", "FromValue", "ToValue", "Duration", "Intpol", "PivotPx", "Pivot" });
    internal_static_com_baidu_view_FrameSequence_descriptor = getFileDescriptor().getMessageTypes().get(10);
    // FrameSequence and PlaceHolderFrame share their first four field names; PlaceHolderFrame adds
    // PlaceHolderResource as a fifth.
    internal_static_com_baidu_view_FrameSequence_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_view_FrameSequence_descriptor, new String[] { "RepeatCount", "RemoveOnFinish", "Resource", "StartRepeatFrame" });
    internal_static_com_baidu_view_PlaceHolderFrame_descriptor = getFileDescriptor().getMessageTypes().get(11);
    internal_static_com_baidu_view_PlaceHolderFrame_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_view_PlaceHolderFrame_descriptor, new String[] { "RepeatCount", "RemoveOnFinish", "Resource", "StartRepeatFrame", "PlaceHolderResource" });
    internal_static_com_baidu_view_ResourceIdAnimation_descriptor = getFileDescriptor().getMessageTypes().get(12);
    internal_static_com_baidu_view_ResourceIdAnimation_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_view_ResourceIdAnimation_descriptor, new String[] { "RepeatCount", "RemoveOnFinish", "ResourceID" });
    internal_static_com_baidu_view_ImageItemAnimation_descriptor = getFileDescriptor().getMessageTypes().get(13);
    // Six names, so the ImageItemAnimation descriptor is expected to declare six fields, with
    // ImageItem fourth and StartRepeatFrame last.
    internal_static_com_baidu_view_ImageItemAnimation_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_view_ImageItemAnimation_descriptor, new String[] { "RepeatCount", "RepeatMode", "RemoveOnFinish", "ImageItem", "LoopForever", "StartRepeatFrame" });
    internal_static_com_baidu_ResourceAnimation_descriptor = getFileDescriptor().getMessageTypes().get(14);
    internal_static_com_baidu_ResourceAnimation_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_ResourceAnimation_descriptor, new String[] { "Resource", "Duration" });
    internal_static_com_baidu_EmitterAnimation_descriptor = getFileDescriptor().getMessageTypes().get(15);
    // The largest table, with twenty-four names. A field added to or removed from EmitterAnimation
    // in the schema without the same change here would misalign every name that follows it.
    internal_static_com_baidu_EmitterAnimation_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_EmitterAnimation_descriptor, new String[] { "RepeatCount", "RepeatMode", "RemoveOnFinish", "Duration", "BirthRate", "TotalNumber", "FinishAfterPractices", "KeepParticlesAlreadyFiredWhenRemove", "MirrorUp", "EmitterRegion", "ParticleStyles", "LifeTime", "Rotation", "Spin", "Scale", "ScaleSpeed", "Alpha", "AlphaSpeed", "Velocity", "VelocityDirection", "Acceleration", "AccelerationDirection", "Paths", "EmitterType" });
    internal_static_com_baidu_ParticlePath_descriptor = getFileDescriptor().getMessageTypes().get(16);
    internal_static_com_baidu_ParticlePath_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_ParticlePath_descriptor, new String[] { "Type", "Point1", "Point2", "Point3" });
    internal_static_com_baidu_Elements_descriptor = getFileDescriptor().getMessageTypes().get(17);
    internal_static_com_baidu_Elements_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_Elements_descriptor, new String[] { "Elements" });
    // Index 18 is the last top-level lookup, so the file is expected to declare nineteen top-level
    // messages; a smaller count makes get(18) throw during class initialization.
    internal_static_com_baidu_IntpolXY_descriptor = getFileDescriptor().getMessageTypes().get(18);
    internal_static_com_baidu_IntpolXY_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_baidu_IntpolXY_descriptor, new String[] { "IntpolX", "IntpolY" });

    // The returned value is discarded. The call only ensures that the class supplying the
    // dependency descriptor has completed its static initialization.
    ProtoDescriptors.getDescriptor();

    // Closes the pair opened at the start of the block. It is reached only when every lookup above
    // has succeeded.
    AppMethodBeat.o(61390);
  }

  /**
   * Returns its argument unchanged so the call can be used inline. It overwrites fileDescriptor on
   * every call, and the descriptor fields assigned earlier keep referring to the earlier
   * descriptor.
   */
  public static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor descriptor) {
    fileDescriptor = descriptor;
    return descriptor;
  }

  /**
   * Returns whatever was last stored through setFileDescriptor. Once static initialization has
   * finished, that is the descriptor built by the static block, unless setFileDescriptor has been
   * called again since.
   */
  public static Descriptors.FileDescriptor getFileDescriptor() {
    return fileDescriptor;
  }
}
