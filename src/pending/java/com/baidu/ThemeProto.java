/*
 * Builds the protobuf descriptors for a theme schema once, when the class loads, and publishes
 * them. A static initializer parses the serialized file descriptor against the file it depends on.
 * It stores the resulting root through a callback, then takes each message type out of that root
 * by position and pairs most of them with an accessor table used for reflection. The public static
 * fields hold this state for other code to read. Every field except fileDescriptor is final and
 * assigned once in the initializer, so none of them can be read before that initializer finishes.
 */
package com.baidu;

import com.google.protobuf.ExtensionRegistry;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class ThemeProto {
    /**
     * Root of the built schema. It is non-final because the builder's callback writes it through
     * setFileDescriptor, instead of the initializer assigning it directly. It stays null until
     * that callback runs, and every descriptor field below depends on it having run.
     */
    public static Descriptors.FileDescriptor fileDescriptor;
    /**
     * Top-level message type at index 0 of the root. Each Descriptor field is chosen by its
     * position in getMessageTypes() or getNestedTypes(), so reordering messages in the schema
     * changes which type each field holds without any error.
     */
    public static final Descriptors.Descriptor themeDescriptor;
    /**
     * An accessor table pairs a descriptor with camel-case field names. Protobuf reflection uses
     * these names to find generated accessors: DesignWidth, for example, leads to methods such as
     * getDesignWidth.
     */
    public static final GeneratedMessageV3.FieldAccessorTable themeAccessors;
    /**
     * Each EntryDescriptor field is taken from its parent message's getNestedTypes() list, not
     * from the file's top-level types. Its accessor names are Key and Value.
     */
    public static final Descriptors.Descriptor themeImageStylesEntryDescriptor;
    public static final Descriptors.Descriptor themeTextStylesEntryDescriptor;
    public static final Descriptors.Descriptor themeColorStylesEntryDescriptor;
    public static final Descriptors.Descriptor themePanelsEntryDescriptor;
    public static final Descriptors.Descriptor typeKeyDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable typeKeyAccessors;
    public static final Descriptors.Descriptor decoratorPanelStyleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable decoratorPanelStyleAccessors;
    public static final Descriptors.Descriptor backStyleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable backStyleAccessors;
    public static final Descriptors.Descriptor corpusSecondTabStyleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable corpusSecondTabStyleAccessors;
    public static final Descriptors.Descriptor corpusStyleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable corpusStyleAccessors;
    public static final Descriptors.Descriptor corpusStyleEntryDescriptor;
    public static final Descriptors.Descriptor selectStyleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable selectStyleAccessors;
    public static final Descriptors.Descriptor candidateStyleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable candidateStyleAccessors;
    public static final Descriptors.Descriptor candidateStyleEntryDescriptor;
    public static final Descriptors.Descriptor cellStyleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable cellStyleAccessors;
    public static final Descriptors.Descriptor barStyleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable barStyleAccessors;
    public static final Descriptors.Descriptor textStyleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable textStyleAccessors;
    public static final Descriptors.Descriptor keyboardStyleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable keyboardStyleAccessors;
    public static final Descriptors.Descriptor foreStyleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable foreStyleAccessors;
    public static final Descriptors.Descriptor inputPanelStyleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable inputPanelStyleAccessors;
    public static final Descriptors.Descriptor inputPanelHintsEntryDescriptor;
    public static final Descriptors.Descriptor inputPanelListsEntryDescriptor;
    public static final Descriptors.Descriptor inputPanelKeysEntryDescriptor;
    public static final Descriptors.Descriptor imageStyleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable imageStyleAccessors;
    public static final Descriptors.Descriptor textButtonStyleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable textButtonStyleAccessors;
    public static final Descriptors.Descriptor imageButtonStyleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable imageButtonStyleAccessors;
    public static final Descriptors.Descriptor colorStyleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable colorStyleAccessors;
    public static final Descriptors.Descriptor fontStyleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fontStyleAccessors;
    public static final Descriptors.Descriptor systemColorsDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable systemColorsAccessors;

    /**
     * Called from the builder callback during class initialization. It stores the root and also
     * returns it, so a caller can use the result inline. A later call replaces the root, but the
     * final fields already derived from the old root keep their values.
     */
    public static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor descriptor) {
        fileDescriptor = descriptor;
        return descriptor;
    }

    /**
     * Returns whatever setFileDescriptor last stored, or null if it is read before the builder
     * callback has run.
     */
    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    static {
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner;
        AppMethodBeat.i(118575);
        // internalBuildGeneratedFileFrom joins the elements of this array and parses the result as
        // a serialized file descriptor.
        String[] strArr = {""};
        // The builder calls this assigner with the root it has built, before
        // internalBuildGeneratedFileFrom returns. In this class, that callback is the only place
        // setFileDescriptor is called.
        assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                AppMethodBeat.i(71541);
                ThemeProto.setFileDescriptor(root);
                AppMethodBeat.o(71541);
                // Returning null tells the builder there is no extension registry to reparse the
                // descriptor with, so the root passed in is kept as it is.
                return null;
            }
        };
        // Parses the parts and links the result against ProtoDescriptors' descriptor, its only
        // dependency. Evaluating getDescriptor() here makes ProtoDescriptors finish its own static
        // initialization first. If parsing or linking fails, the exception leaves this static
        // block and the class cannot be used for the rest of the run; later uses raise
        // NoClassDefFoundError.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new Descriptors.FileDescriptor[]{ProtoDescriptors.getDescriptor()}, assigner);
        // This read works only after the call above, because getFileDescriptor() returns null
        // until the assigner has run. Index 0 is the first message declared in the schema.
        themeDescriptor = getFileDescriptor().getMessageTypes().get(0);
        // Names are matched to the descriptor's fields by position, so ImageStyles pairs with
        // field 0 and DragBar with field 7. A name with no matching field or generated method
        // shows up only when the table is first initialized, not here.
        themeAccessors = new GeneratedMessageV3.FieldAccessorTable(themeDescriptor, new String[]{"ImageStyles", "TextStyles", "ColorStyles", "Panels", "ColorPalette", "DesignWidth", "GamePanel", "DragBar"});
        // Index 0 of Theme's own nested types. The four entry types at nested indexes 0 to 3 are
        // assigned in the same order as the first four accessor names, ImageStyles, TextStyles,
        // ColorStyles and Panels.
        themeImageStylesEntryDescriptor = themeDescriptor.getNestedTypes().get(0);
        new GeneratedMessageV3.FieldAccessorTable(themeImageStylesEntryDescriptor, new String[]{"Key", "Value"});
        themeTextStylesEntryDescriptor = themeDescriptor.getNestedTypes().get(1);
        new GeneratedMessageV3.FieldAccessorTable(themeTextStylesEntryDescriptor, new String[]{"Key", "Value"});
        themeColorStylesEntryDescriptor = themeDescriptor.getNestedTypes().get(2);
        new GeneratedMessageV3.FieldAccessorTable(themeColorStylesEntryDescriptor, new String[]{"Key", "Value"});
        themePanelsEntryDescriptor = themeDescriptor.getNestedTypes().get(3);
        new GeneratedMessageV3.FieldAccessorTable(themePanelsEntryDescriptor, new String[]{"Key", "Value"});
        // From here each top-level type is taken at the next index, 1 through 19. Together with
        // index 0, the twenty top-level Descriptor fields cover indexes 0 to 19 of
        // getMessageTypes() exactly once each.
        typeKeyDescriptor = getFileDescriptor().getMessageTypes().get(1);
        typeKeyAccessors = new GeneratedMessageV3.FieldAccessorTable(typeKeyDescriptor, new String[]{"Type", "Key"});
        decoratorPanelStyleDescriptor = getFileDescriptor().getMessageTypes().get(2);
        decoratorPanelStyleAccessors = new GeneratedMessageV3.FieldAccessorTable(decoratorPanelStyleDescriptor, new String[]{"BackStyle", "CellForeStyle", "CellBackStyle", "DecoratorBackStyle"});
        backStyleDescriptor = getFileDescriptor().getMessageTypes().get(3);
        backStyleAccessors = new GeneratedMessageV3.FieldAccessorTable(backStyleDescriptor, new String[]{"BackStyle"});
        corpusSecondTabStyleDescriptor = getFileDescriptor().getMessageTypes().get(4);
        corpusSecondTabStyleAccessors = new GeneratedMessageV3.FieldAccessorTable(corpusSecondTabStyleDescriptor, new String[]{"BackStyle", "CellForeStyle", "CellBackStyle", "CorpusSecondTab"});
        corpusStyleDescriptor = getFileDescriptor().getMessageTypes().get(5);
        corpusStyleAccessors = new GeneratedMessageV3.FieldAccessorTable(corpusStyleDescriptor, new String[]{"BackStyle", "CorpusFirstTab", "CorpusList", "FunctionBar", "Keys"});
        // Index 0 of CorpusStyle's own nested types, not of the file. If this message had no
        // nested types, get(0) would throw IndexOutOfBoundsException during class initialization.
        corpusStyleEntryDescriptor = corpusStyleDescriptor.getNestedTypes().get(0);
        new GeneratedMessageV3.FieldAccessorTable(corpusStyleEntryDescriptor, new String[]{"Key", "Value"});
        selectStyleDescriptor = getFileDescriptor().getMessageTypes().get(6);
        selectStyleAccessors = new GeneratedMessageV3.FieldAccessorTable(selectStyleDescriptor, new String[]{"NormalBack", "SelectBack", "NormalFore", "SelectFore"});
        candidateStyleDescriptor = getFileDescriptor().getMessageTypes().get(7);
        // There are eleven names, so field 8 of CandidateStyle pairs with Switch and field 9 with
        // CandKeys. The entry type read next is CandidateStyle's first nested type.
        candidateStyleAccessors = new GeneratedMessageV3.FieldAccessorTable(candidateStyleDescriptor, new String[]{"CandBarStyle", "CandOnBarStyle", "CellBackStyle", "CellForeStyle", "FirstCellForeStyle", "FirstCellBackStyle", "SubCandCellForeStyle", "SubCandCellBackStyle", "Switch", "CandKeys", "SubCandBackStyle"});
        candidateStyleEntryDescriptor = candidateStyleDescriptor.getNestedTypes().get(0);
        new GeneratedMessageV3.FieldAccessorTable(candidateStyleEntryDescriptor, new String[]{"Key", "Value"});
        cellStyleDescriptor = getFileDescriptor().getMessageTypes().get(8);
        cellStyleAccessors = new GeneratedMessageV3.FieldAccessorTable(cellStyleDescriptor, new String[]{"BackStyle", "CellBackStyle", "CellForeStyle"});
        barStyleDescriptor = getFileDescriptor().getMessageTypes().get(9);
        barStyleAccessors = new GeneratedMessageV3.FieldAccessorTable(barStyleDescriptor, new String[]{"Offset", "BackStyle", "BarStyle", "BarOffset", "ForeStyle", "CellStyle"});
        textStyleDescriptor = getFileDescriptor().getMessageTypes().get(10);
        textStyleAccessors = new GeneratedMessageV3.FieldAccessorTable(textStyleDescriptor, new String[]{"BackStyle", "TextStyle"});
        keyboardStyleDescriptor = getFileDescriptor().getMessageTypes().get(11);
        keyboardStyleAccessors = new GeneratedMessageV3.FieldAccessorTable(keyboardStyleDescriptor, new String[]{"BackStyle", "CellForeStyle", "CellBackStyle"});
        foreStyleDescriptor = getFileDescriptor().getMessageTypes().get(12);
        foreStyleAccessors = new GeneratedMessageV3.FieldAccessorTable(foreStyleDescriptor, new String[]{"BackStyle", "ForeStyles", "ForeStyleOffsets", "BackStyleState"});
        inputPanelStyleDescriptor = getFileDescriptor().getMessageTypes().get(13);
        // There are twelve names. The three entry types that follow are nested indexes 0, 1 and 2
        // of this message, assigned in the same order as its first three names: Hints, Lists and
        // Keys.
        inputPanelStyleAccessors = new GeneratedMessageV3.FieldAccessorTable(inputPanelStyleDescriptor, new String[]{"Hints", "Lists", "Keys", "Cand", "Input", "More", "BackStyle", "ShouldBgBlur", "TrackColor", "WholeBackStyle", "ShouldKeySlotting", "InputRegionBackStyle"});
        inputPanelHintsEntryDescriptor = inputPanelStyleDescriptor.getNestedTypes().get(0);
        new GeneratedMessageV3.FieldAccessorTable(inputPanelHintsEntryDescriptor, new String[]{"Key", "Value"});
        inputPanelListsEntryDescriptor = inputPanelStyleDescriptor.getNestedTypes().get(1);
        new GeneratedMessageV3.FieldAccessorTable(inputPanelListsEntryDescriptor, new String[]{"Key", "Value"});
        inputPanelKeysEntryDescriptor = inputPanelStyleDescriptor.getNestedTypes().get(2);
        new GeneratedMessageV3.FieldAccessorTable(inputPanelKeysEntryDescriptor, new String[]{"Key", "Value"});
        imageStyleDescriptor = getFileDescriptor().getMessageTypes().get(14);
        imageStyleAccessors = new GeneratedMessageV3.FieldAccessorTable(imageStyleDescriptor, new String[]{"Resource", "InnerRect", "ContentInset", "Alpha", "FilterColor"});
        textButtonStyleDescriptor = getFileDescriptor().getMessageTypes().get(15);
        textButtonStyleAccessors = new GeneratedMessageV3.FieldAccessorTable(textButtonStyleDescriptor, new String[]{"FontSize", "NormalColor", "HighlightColor", "ContentText", "ScaledOffset"});
        imageButtonStyleDescriptor = getFileDescriptor().getMessageTypes().get(16);
        imageButtonStyleAccessors = new GeneratedMessageV3.FieldAccessorTable(imageButtonStyleDescriptor, new String[]{"NormalImage", "HighlightImage", "FontInfo"});
        colorStyleDescriptor = getFileDescriptor().getMessageTypes().get(17);
        colorStyleAccessors = new GeneratedMessageV3.FieldAccessorTable(colorStyleDescriptor, new String[]{"NormalColor", "HighlightColor"});
        fontStyleDescriptor = getFileDescriptor().getMessageTypes().get(18);
        fontStyleAccessors = new GeneratedMessageV3.FieldAccessorTable(fontStyleDescriptor, new String[]{"Resource", "FontName", "FontSize", "NormalColor", "HighlightColor", "ContentText"});
        systemColorsDescriptor = getFileDescriptor().getMessageTypes().get(19);
        // This is the longest table, with 27 names, so SystemColors' fields 0 to 26 each pair with
        // one name, from LableColor at field 0 to EditRedColor at field 26.
        systemColorsAccessors = new GeneratedMessageV3.FieldAccessorTable(systemColorsDescriptor, new String[]{"LableColor", "SecondaryLableColor", "TertiaryLabelColor", "QuaternaryLabelColor", "BrandColor", "SystemBackgroundColor", "SecondarySystemBackgroundColor", "TertiarySystemBackgroundColor", "ElevatedSystemBackgroundColor", "SecondaryElevatedSystemBackgroundColor", "TertiaryElevatedSystemBackgroundColor", "SystemGroupedBackgroundColor", "SecondarySystemGroupedBackgroundColor", "TertiarySystemGroupedBackgroundColor", "SeparatorColor", "OpaqueSeparatorColor", "SystemFillColor", "SecondarySystemFillColor", "TertiarySystemFillColor", "QuaternarySystemFillColor", "MaskColor", "MaskBlurColor", "BulletWindowColor", "OpaqueBulletWindowColor", "EditBlueColor", "EditDeepBlueColor", "EditRedColor"});
        // Make sure the dependency file descriptor is initialized.
        ProtoDescriptors.getDescriptor();
        AppMethodBeat.o(118575);
    }
}
