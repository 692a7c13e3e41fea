/*
 * Builds the protobuf file descriptor for the sound configuration when the class loads, using
 * serialized descriptor data and one dependency from ProtoDescriptors. The library hands the
 * finished descriptor to the anonymous assigner, which stores it through setDescriptor. Only after
 * that can getDescriptor return it. The static block then looks up message types by position and
 * builds field accessor tables, so the build call must come before any getDescriptor lookup.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class SoundConfigProto
{
  /**
   * Not final because it is filled in by the assigner callback during the static block, not by a
   * direct assignment.
   */
  public static Descriptors.FileDescriptor fileDescriptor;
  public static final Descriptors.Descriptor keySoundDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable keySoundFieldAccessor;
  public static final Descriptors.Descriptor keySoundItemDescriptor;
  public static final Descriptors.Descriptor resourceIdDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable resourceIdFieldAccessor;
  public static final Descriptors.Descriptor secondKeySoundItemDescriptor;
  
  static
  {
    AppMethodBeat.i(48716);
    String[] descriptorData = { "" };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
    {
      @Override
      public FileDescriptorCallback assignDescriptors(Descriptors.FileDescriptor descriptor)
      {
        AppMethodBeat.i(37927);
        SoundConfigProto.setDescriptor(descriptor);
        AppMethodBeat.o(37927);
        return null;
      }
    };
    Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[1];
    dependencies[0] = ProtoDescriptors.getDescriptor();
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies, assigner);
    // Message types are taken by index in declaration order: 0 holds four named fields and 1 holds
    // three.
    resourceIdDescriptor = getDescriptor().getMessageTypes().get(0);
    resourceIdFieldAccessor = new GeneratedMessageV3.FieldAccessorTable(resourceIdDescriptor, new String[] { "AndriodResourceID", "IOSResourceID", "ObserverEvent", "Condition" });
    keySoundDescriptor = getDescriptor().getMessageTypes().get(1);
    keySoundFieldAccessor = new GeneratedMessageV3.FieldAccessorTable(keySoundDescriptor, new String[] { "KeySoundItems", "EventSoundItems", "IOSKeySoundItems" });
    // The two nested types of message 1 each get an accessor table with Key and Value fields.
    keySoundItemDescriptor = keySoundDescriptor.getNestedTypes().get(0);
    new GeneratedMessageV3.FieldAccessorTable(keySoundItemDescriptor, new String[] { "Key", "Value" });
    secondKeySoundItemDescriptor = keySoundDescriptor.getNestedTypes().get(1);
    new GeneratedMessageV3.FieldAccessorTable(secondKeySoundItemDescriptor, new String[] { "Key", "Value" });
    ProtoDescriptors.getDescriptor();
    AppMethodBeat.o(48716);
  }
  
  /**
   * Called from the assigner callback. It also returns the descriptor it stores.
   */
  public static Descriptors.FileDescriptor setDescriptor(Descriptors.FileDescriptor descriptor)
  {
    fileDescriptor = descriptor;
    return descriptor;
  }
  
  public static Descriptors.FileDescriptor getDescriptor()
  {
    return fileDescriptor;
  }
}
