package com.baidu;

import android.database.Cursor;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

/**
 * Hands the cursor straight to the mapper and never moves or closes it.
 */
public final class CursorReader<T> {

  public final Dao<T, ?> mapper;

  public CursorReader(Dao<T, ?> mapper) {
    this.mapper = mapper;
  }

  /**
   * Map the cursor and return the entity list.
   *
   * @param cursor the cursor
   * @return the entities list
   */
  public List<T> readList(Cursor cursor) {
    AppMethodBeat.i(12144);
    List<T> list = mapper.loadList(cursor);
    AppMethodBeat.o(12144);
    return list;
  }

  /**
   * Map the cursor and return one entity.
   *
   * @param cursor cursor
   * @return one entity
   */
  public T readEntity(Cursor cursor) {
    AppMethodBeat.i(12150);
    T data = mapper.loadEntity(cursor);
    AppMethodBeat.o(12150);
    return data;
  }
}
