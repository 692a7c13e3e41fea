/*
 * Collects parsed JSON objects in a JSONArray. peekBytes serializes the whole array, and flush
 * replaces the array with an empty one only when the base class's tryAccept returns true. Until
 * then the items are kept for a later flush.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps whole JSON objects rather than raw bytes. Single bytes and transactions are ignored, so only
 * writeBytes adds content.
 */
public class JsonArrayWriter extends AbstractCandidateProvider
{
	public JSONArray jsonItems;
	
	public JsonArrayWriter(DiskCacheConfig diskCacheConfig)
	{
		super(diskCacheConfig);
		AppMethodBeat.i(34327);
		jsonItems = new JSONArray();
		AppMethodBeat.o(34327);
	}
	
	public JsonArrayWriter skipByte(byte b)
	{
		return this;
	}
	
	public JsonArrayWriter skipFlush()
	{
		return this;
	}
	
	/**
	 * Counts buffered objects, not bytes.
	 */
	@Override
	public int size()
	{
		AppMethodBeat.i(34345);
		int length = jsonItems.length();
		AppMethodBeat.o(34345);
		return length;
	}
	
	@Override
	public byte[] peekBytes()
	{
		// Returns null while the array is empty. Otherwise it returns the array's JSON text,
		// encoded with the platform default charset.
		AppMethodBeat.i(34343);
		byte[] buf = null;
		if (jsonItems != null && jsonItems.length() != 0)
		{
			buf = jsonItems.toString().getBytes();
		}
		AppMethodBeat.o(34343);
		return buf;
	}
	
	@Override
	public BufferWriter writeByte(byte b)
	{
		AppMethodBeat.i(34349);
		skipByte(b);
		AppMethodBeat.o(34349);
		return this;
	}
	
	@Override
	public BufferWriter beginTransaction()
	{
		AppMethodBeat.i(34347);
		skipFlush();
		AppMethodBeat.o(34347);
		return this;
	}
	
	@Override
	public BufferWriter writeBytes(byte[] buf)
	{
		AppMethodBeat.i(34352);
		appendJsonObject(buf);
		AppMethodBeat.o(34352);
		return this;
	}
	
	@Override
	public void flush(boolean change, boolean force)
	{
		AppMethodBeat.i(34330);
		// If tryAccept returns false, the buffered items are kept for the next flush.
		if (super.tryAccept(change, force, false))
		{
			jsonItems = new JSONArray();
		}
		AppMethodBeat.o(34330);
	}
	
	/**
	 * The bytes are decoded with the default charset and must form one JSON object. Malformed
	 * input is silently dropped.
	 */
	public JsonArrayWriter appendJsonObject(byte[] buf)
	{
		AppMethodBeat.i(34333);
		try
		{
			jsonItems.put(new JSONObject(new String(buf)));
		} catch (Exception e)
		{
		}
		AppMethodBeat.o(34333);
		return this;
	}
	
	@Override
	public void endTransaction()
	{
	}
}
