/*
 * Converts between enum constants and their names. One convert looks up the constant named by a
 * value's string form in a given enum class, the other maps a constant to its name, and supports
 * accepts any enum type.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Type;

public class EnumConverter implements TypeConverter, ValueConverter {

    @SuppressWarnings("unchecked")
    @Override
    public Object convert(Object value, Type destinationType) {
        AppMethodBeat.i(28159);
        // destinationType must be an enum Class. Enum.valueOf throws IllegalArgumentException when
        // no constant has that exact name.
        Class<Enum> enumClass = (Class<Enum>) destinationType;

        value = Enum.valueOf(enumClass, value.toString());
        AppMethodBeat.o(28159);
        return value;
    }

    @Override
    public boolean supports(Class<?> type) {
        AppMethodBeat.i(28165);
        boolean assignableFrom = Enum.class.isAssignableFrom(type);
        AppMethodBeat.o(28165);
        return assignableFrom;
    }

	@Override
	public Object convert(Object value) {
        AppMethodBeat.i(28162);
		value = ((Enum<?>) value).name();
        AppMethodBeat.o(28162);
		return value;
	}

}
