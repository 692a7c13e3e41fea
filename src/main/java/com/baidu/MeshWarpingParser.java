/*
 * Parses a little-endian mesh-warping buffer and produces interpolated 2D grid vertex positions
 * for a normalized time in [0, 1]. init3 reads a 13-int header, picks a frame reader by
 * header.frameType and lets it load the frame data; setScale and getFrameData2 then forward to
 * that reader, so init3 must run first. Each reader clamps the position, maps it onto frame
 * numbers, blends the two nearest frames linearly and applies per-axis scale and offset. The three
 * readers differ in storage: full floats, full shorts in 0.1 units, or a float base frame plus
 * per-frame deltas that are decoded on demand into two cached buffers.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class MeshWarpingParser {
    public MeshWarpingParser() {
        AppMethodBeat.i(68139);
        header = new Header();
        AppMethodBeat.o(68139);
    }

    /**
     * Created in the constructor and filled in place by init3; the chosen reader keeps the same
     * object.
     */
    public Header header;
    /**
     * Stays null until init3 has run.
     */
    public MeshFrameReader reader;
    /**
     * The byte array last passed to init3; the reader is loaded from this same array.
     */
    public byte[] data2;

    public Header getHeader() {
        return header;
    }

    // 按文件头计算每帧的坐标分量数，并检查其不超出数据长度
    private static int checkedVertexCount(Header header, byte[] data) {
        // Rejects negative or oversized grid sizes and a frameCount below 1 before multiplying, so
        // later frame indexing always has at least frame 0.
        if (header.columns < 0 || header.rows < 0
                || header.columns >= data.length || header.rows >= data.length
                || header.frameCount < 1) {
            throw new IllegalArgumentException("invalid mesh header: columns=" + header.columns
                    + ", rows=" + header.rows + ", frameCount=" + header.frameCount);
        }
        // Long math avoids int overflow: columns=3, rows=2 gives 4*3*2 = 24 components, x and y
        // for each of 12 grid points.
        long count = (header.columns + 1L) * (header.rows + 1L) * 2L;
        if (count > data.length) {
            throw new IllegalArgumentException("invalid mesh header: vertexCount=" + count
                    + ", size=" + data.length);
        }
        return (int) count;
    }

    // 检查从 offset 开始的 count 个长度为 unit 的数据项位于 limit 之内
    private static void checkRange(long offset, long count, int unit, int limit) {
        // Dividing the remaining bytes by unit, instead of multiplying count by unit, cannot
        // overflow: offset=100, limit=164, unit=4 allows at most 16 items.
        if (offset < 0 || offset > limit || count < 0 || count > (limit - offset) / unit) {
            throw new IllegalArgumentException("mesh data out of range: offset=" + offset
                    + ", count=" + count + ", unit=" + unit + ", size=" + limit);
        }
    }

    /**
     * Field order here differs from byte order in the buffer; init3 reads frameType before
     * reserved5 and dataOffset after it.
     */
    public static class Header {
        public int fileVersion;
        public int columns;
        public int rows;
        public int reserved1;
        public int reserved2;
        public int reserved3;
        public int reserved4;
        public int frameCount;

        public int frameType = 0;
        /**
         * Byte offset at which frame data begins; the per-frame offsets of the indexed reader are
         * added to it.
         */
        public int dataOffset =0;

        public int reserved5;
        public int reserved6;
        public int reserved7;
    }

    // 按帧类型创建对应的读取类，未知类型返回 null
    public final MeshFrameReader createReader(int frameType) {
        AppMethodBeat.i(68147);
        // 0 selects float frames, 1 short frames and 2 indexed delta frames.
        switch (frameType) {
            case 0:
                FloatFrameReader floatFrameReader = new FloatFrameReader();
                AppMethodBeat.o(68147);
                return floatFrameReader;
            case 1:
                ShortFrameReader shortFrameReader = new ShortFrameReader();
                AppMethodBeat.o(68147);
                return shortFrameReader;
            case 2:
                IndexedFrameReader indexedFrameReader = new IndexedFrameReader();
                AppMethodBeat.o(68147);
                return indexedFrameReader;
            default:
                break;
        }
        AppMethodBeat.o(68147);
        return null;
    }

    /**
     * Subclasses must run load before getFrameData2, because load sets header, data and
     * vertexCount, which interpolation reads.
     */
    public static abstract class MeshFrameReader {

        public Header header;
        public byte[] data;

        public int vertexCount;    // 每帧的坐标分量数 (x, y)
        public float scaleX = 1.0f;
        public float scaleY = 1.0f;
        /**
         * Added after scaling in every output component; nothing in this class changes the offsets
         * from 0.
         */
        public float offsetX = 0.0f;
        public float offsetY = 0.0f;

        abstract public void load(Header header, byte[] data);

        public void setScale(float scaleX, float scaleY) {
            // 缩放系数
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }

        abstract public void getFrameData2(float framePos, float[] result);

        /**
         * Start of a frame in a flat array of whole frames: with 24 components, frame 3 starts at
         * 72.
         */
        public int vertexOffset(int frameIndex) {
            return vertexCount * frameIndex;
        }
    }

    //
    // 帧类型0：每帧为完整的 float 顶点数据
    //
    public static class FloatFrameReader extends MeshFrameReader {
        /**
         * All frames stored one after another, each vertexCount floats long.
         */
        public float[] floats;

        @Override
        public void load(Header header, byte[] data) {
            AppMethodBeat.i(51990);
            this.header = header;
            this.data = data;

            vertexCount = checkedVertexCount(header, data);
            // Checks that every frame fits after dataOffset; because the byte count is then at
            // most data.length, the int product passed to readFloats cannot overflow.
            checkRange(header.dataOffset, (long) vertexCount * header.frameCount, 4, data.length);

            // 读取所有的变形帧数据
            floats = readFloats(this.data, header.dataOffset, vertexCount * header.frameCount * 4);
            AppMethodBeat.o(51990);
        }

        @Override
        public void getFrameData2(float framePos, float[] result) {
            AppMethodBeat.i(52011);
            // A null or too short result array is left untouched and nothing is reported.
            if (null == result || result.length < vertexCount)  {
                AppMethodBeat.o(52011);
                return;
            }

            if (framePos>=1.0f) {
                framePos=1.0f;
            }
            if (framePos<=0.0f) {
                framePos=0.0f;
            }

            // 给出当前时间上下最近的帧序号
            framePos = (header.frameCount-1)*framePos;
            int index = (int)framePos;
            int nextIndex = index+1;

            // A whole-number position, including 1.0 mapping to the last frame, takes the else
            // branch, so nextIndex is only used when it is still a valid frame.
            if (framePos > index) {
                float frameRatio = framePos - index;
                // 计算中间帧

                // 分量 x
                int indexOffset = vertexOffset(index);
                int nextIndexOffset = vertexOffset(nextIndex);

                float indexScale = 1.0f - frameRatio;
                float nextIndexScale = frameRatio;

                {
                    float w1 = indexScale * scaleX;
                    float w2 = nextIndexScale * scaleX;
                    for (int vi = 0; vi < vertexCount; vi += 2) {
                        // Even indices are x components; the scale is folded into both blend
                        // weights before the offset is added.
                        result[vi] = floats[indexOffset + vi] * w1 + floats[nextIndexOffset + vi] * w2+offsetX;
                    }
                }
                {
                    // 分量 y
                    float w1 = indexScale * scaleY;
                    float w2 = nextIndexScale * scaleY;
                    for (int vi = 1; vi < vertexCount; vi += 2) {
                        result[vi] = floats[indexOffset + vi] * w1 + floats[nextIndexOffset + vi] * w2+offsetY;
                    }
                }

            } else {

                // 取第index帧的数据
                int indexOffset = vertexOffset(index);
                {
                    // 分量 x
                    float w = scaleX;
                    for (int vi = 0; vi < vertexCount; vi += 2) {
                        result[vi] = floats[indexOffset + vi] * w+offsetX;
                    }
                }
                {
                    // 分量 y
                    float w = scaleY;
                    for (int vi = 1; vi < vertexCount; vi += 2) {
                        result[vi] = floats[indexOffset + vi] * w+offsetY;
                    }
                }
            }
            AppMethodBeat.o(52011);
        }

        // 从data中读取float数组
        public float[] readFloats(byte[] data, int offset, int size) {
            AppMethodBeat.i(52018);
            // size is in bytes, so each float uses 4 of them.
            float[] floats = new float[size / 4];
            for (int i = 0; i < floats.length; ++i) {
                // The byte at the lowest address is the least significant, matching the
                // little-endian order used elsewhere.
                int bits = (data[offset] & 0xff)
                        | ((data[offset + 1] & 0xff) << 8)
                        | ((data[offset + 2] & 0xff) << 16)
                        | ((data[offset + 3] & 0xff) << 24); // 按little-endian读取位
                float value = Float.intBitsToFloat(bits);
                floats[i] = value;
                offset += 4;
            }

            AppMethodBeat.o(52018);
            return floats;
        }
    }

    //
    // 帧类型1：每帧为完整的 short 顶点数据，单位 0.1
    public static class ShortFrameReader extends MeshFrameReader {
        /**
         * All frames stored back to back as raw shorts; one unit equals 0.1 after decoding.
         */
        public short[] shorts;

        @Override
        public void load(Header header, byte[] data) {
            AppMethodBeat.i(76892);
            this.header = header;
            this.data = data;

            vertexCount = checkedVertexCount(header, data);
            // Same check as the float reader, but with 2-byte items.
            checkRange(header.dataOffset, (long) vertexCount * header.frameCount, 2, data.length);

            // 读取所有的变形帧数据
            shorts = readShorts(this.data, header.dataOffset, vertexCount * header.frameCount * 2);
            AppMethodBeat.o(76892);
        }

        @Override
        public void getFrameData2(float framePos, float[] result) {
            AppMethodBeat.i(76938);
            if (null == result || result.length < vertexCount)  {
                AppMethodBeat.o(76938);
                return;
            }

            if (framePos>=1.0f) {
                framePos=1.0f;
            }
            if (framePos<=0.0f) {
                framePos=0.0f;
            }

            // 给出当前时间上下最近的帧序号
            framePos = (header.frameCount-1)*framePos;
            int index = (int)framePos;
            int nextIndex = index+1;

            if (framePos > index) {
                float frameRatio = framePos - index;
                // 计算中间帧

                // 分量 x
                int indexOffset = vertexOffset(index);
                int nextIndexOffset = vertexOffset(nextIndex);

                // Dividing by 10 folds the 0.1 unit into the weights: a stored 123 at ratio 0
                // yields 12.3 before scaling.
                float indexScale = (1.0f - frameRatio)/10;
                float nextIndexScale = frameRatio/10;

                {
                    float w1 = indexScale * scaleX;
                    float w2 = nextIndexScale * scaleX;
                    for (int vi = 0; vi < vertexCount; vi += 2) {
                        result[vi] = shorts[indexOffset + vi] * w1 + shorts[nextIndexOffset + vi] * w2+ offsetX;
                    }
                }
                {
                    // 分量 y
                    float w1 = indexScale * scaleY;
                    float w2 = nextIndexScale * scaleY;
                    for (int vi = 1; vi < vertexCount; vi += 2) {
                        result[vi] = shorts[indexOffset + vi] * w1 + shorts[nextIndexOffset + vi] * w2+offsetY;
                    }
                }

            } else {

                // 取第index帧的数据
                int indexOffset = vertexOffset(index);
                {
                    // 分量 x
                    float w = 0.1f*scaleX;
                    // Same 0.1 unit applied when a single frame is copied.
                    for (int vi = 0; vi < vertexCount; vi += 2) {
                        result[vi] = shorts[indexOffset + vi] * w+offsetX;
                    }
                }
                {
                    // 分量 y
                    float w = 0.1f*scaleY;
                    for (int vi = 1; vi < vertexCount; vi += 2) {
                        result[vi] = shorts[indexOffset + vi] * w+offsetY;
                    }
                }
            }
            AppMethodBeat.o(76938);
        }

        public short[] readShorts(byte[] data, int offset, int size) {
            short[] shorts = new short[size / 2];
            for (int i = 0; i < shorts.length; ++i) {
                int bits = (data[offset] & 0xff)
                        | ((data[offset + 1] & 0xff) << 8);
                // The cast keeps the low 16 bits, so values with the high bit set become negative.
                short value = (short) bits;
                shorts[i] = value;
                offset += 2;
            }

            return shorts;
        }
    }

    //
    // 帧类型2：基帧加上按帧索引表分段存放的各帧数据
    //
    public static class IndexedFrameReader extends MeshFrameReader {
        /**
         * One 8-byte index-table record: the frame format code, its item count and its byte offset
         * relative to dataOffset.
         */
        public static class FrameEntry {
            public short type;       // 帧数据格式
            public short count;
            public int offset;
        }

        public ArrayList<FrameEntry> frames;  // 变形帧列表
        public float[] baseVertices;   //帧0，即基帧， 基帧必须是完整的栅格变形数据

        // 两个帧缓存及其对应的帧序号
        public float[] fa;
        public int frameA;
        public float[] fb;
        public int frameB;

        public IndexedFrameReader() {
            AppMethodBeat.i(48618);
            frames = new ArrayList<FrameEntry>();
            AppMethodBeat.o(48618);
        }

        @Override
        public void load(Header header, byte[] data) {
            AppMethodBeat.i(48653);
            this.header = header;
            this.data = data;

            vertexCount = checkedVertexCount(header, data);

            // 帧索引表从偏移 200 开始
            checkRange(200, header.frameCount, 8, data.length);
            ByteBuffer bb = ByteBuffer.wrap(data);
            bb.order(ByteOrder.LITTLE_ENDIAN);
            bb.position(200);

            for (int i = 0; i < header.frameCount; ++i) {
                FrameEntry entry = new FrameEntry();
                entry.type = bb.getShort();
                entry.count = bb.getShort();
                entry.offset = bb.getInt();
                frames.add(entry);
            }

            // 检查各帧数据位于文件范围之内
            for (int i = 0; i < frames.size(); ++i) {
                FrameEntry entry = frames.get(i);
                long start = (long) header.dataOffset + entry.offset;
                if (i == 0) {
                    checkRange(start, vertexCount, 4, data.length);
                } else if (entry.type == 2) {
                    checkRange(start, vertexCount, 2, data.length);
                } else if (entry.type == 4) {
                    // A negative count is checked as 0; readFrame then runs no loop iterations for
                    // it.
                    checkRange(start, Math.max((int) entry.count, 0), 6, data.length);
                } else {
                    checkRange(start, vertexCount, 4, data.length);
                }
            }

            baseVertices = new float[vertexCount];
            fa= new float[vertexCount];
            fb= new float[vertexCount];
            // -1 matches no frame, so the first blended read fills both caches.
            frameA = -1;
            frameB = -1;

            // Only logged; frame 0 is still read as floats below.
            if (!frames.isEmpty() && frames.get(0).type != 1 && frames.get(0).type != 0) {
                Logger13.error("MeshWarpingDataParser", "init():frame0 data is error");
            }
            // 只读取基帧
            bb.position(header.dataOffset + frames.get(0).offset);
            for (int i = 0; i < vertexCount; i++) {
                baseVertices[i] = bb.getFloat();
            }
            AppMethodBeat.o(48653);
        }

        @Override
        public void getFrameData2(float framePos, float[] result) {
            AppMethodBeat.i(48718);
            if (null == result || result.length < vertexCount) {
                AppMethodBeat.o(48718);
                return;
            }

            if (framePos >= 1.0f) {
                framePos = 1.0f;
            }
            if (framePos <= 0.0f) {
                framePos = 0.0f;
            }

            // frameType and switchIndex are recorded only for the slow-call log message.
            short frameType=0;
            int switchIndex = 0;

            long du = System.currentTimeMillis();

            // 给出当前时间上下最近的帧序号
            framePos = (header.frameCount - 1) * framePos;
            int index = (int) framePos;
            int nextIndex = index + 1;
            float[] fa;
            float[] fb;
            if (framePos > index) {
                float frameRatio = framePos - index;
                // 计算中间帧
                FrameEntry beginFrame = frames.get(index);
                FrameEntry endFrame = frames.get(nextIndex);

                // Frame index already sits in fa, so at most the next frame needs decoding into
                // fb.
                if (index == frameA) {
                    if (nextIndex != frameB) {
                        readFrame(nextIndex,endFrame,this.fb);
                        frameType=endFrame.type;
                        frameB=nextIndex;

                        switchIndex=2;
                    }
                    else {
                        switchIndex=1;
                    }
                    fa=this.fa;
                    fb=this.fb;
                }
                else if (index == frameB) {
                    if (nextIndex != frameA) {
                        readFrame(nextIndex,endFrame,this.fa);
                        frameType=endFrame.type;
                        frameA=nextIndex;

                        switchIndex=4;
                    }
                    else {
                        switchIndex=3;
                    }
                    fa=this.fb;
                    fb=this.fa;

                } else {
                    // 都不相等，把A,B都更新
                    readFrame(index, beginFrame, this.fa);
                    frameA=index;

                    readFrame(nextIndex, endFrame, this.fb);
                    frameB=nextIndex;

                    switchIndex=5;
                    fa=this.fa;
                    fb=this.fb;

                }

                float indexScale = 1.0f - frameRatio;
                float nextIndexScale = frameRatio;

                // 分量 x
                {

                    float w1 = indexScale*scaleX;
                    float w2 = nextIndexScale*scaleX;
                    for (int vi = 0; vi < vertexCount; vi += 2) {
                        result[vi] = fa[vi] * w1
                                + fb[vi] * w2+offsetX;
                    }
                }
                // 分量 y
                {
                    float w1 = indexScale*scaleY;
                    float w2 = nextIndexScale*scaleY;
                    for (int vi = 1; vi < vertexCount; vi += 2) {
                        result[vi] = fa[vi] * w1
                                + fb[vi] * w2+offsetY;
                    }
                }

            } else {

                // 取第index帧的数据,直接往result写
                FrameEntry beginFrame = frames.get(index);
                // An exact frame is decoded straight into result; the two caches and their frame
                // numbers stay unchanged.
                readFrame(index, beginFrame, result);


                // 缩放系数
                if (scaleX!=1.0f || scaleY != 1.0f) {

                    for (int vi = 0; vi < vertexCount; vi += 2) {
                        result[vi] = result[vi] * scaleX+ offsetX;
                    }

                    // 分量 y
                    for (int vi = 1; vi < vertexCount; vi += 2) {
                        result[vi] = result[vi] * scaleY+ offsetY;
                    }
                }

            }   // if (framePos > index)

            du = System.currentTimeMillis() - du;
            // A call that takes more than 1 ms is logged with the path taken through the caches.
            if (du>1) {
                Logger13.debug("MeshWarpingDataParser",
                        "getFrameData():WARNING: update data du="+du+", framePos="+framePos+", switchIndex="+switchIndex+", frameType="+frameType);
            }
            AppMethodBeat.o(48718);
        }

        // 读取一帧， 并对该帧数据检查
        public final void readFrame(int index, FrameEntry frame,  float[] result) {
            AppMethodBeat.i(48750);
            // Frame 0 always comes from the copy made in load, whatever its stored type.
            if (index == 0) {
                System.arraycopy(baseVertices, 0, result, 0, vertexCount);
                AppMethodBeat.o(48750);
                return;
            }

            // 开始读取一帧
            ByteBuffer bb;
            switch (frame.type) {
                case 2:
                    // 帧模式2:
                    // 每个分量记录相对基帧的 short 偏移，单位 0.01
                    // VOut[k] = baseVertices[k] + PAd[k]*0.01

                    bb = ByteBuffer.wrap(data);
                    bb.order(ByteOrder.LITTLE_ENDIAN);
                    bb.position(header.dataOffset + frame.offset);

                    // A count mismatch is only logged; vertexCount shorts are still read, a range
                    // load has already checked.
                    if (frame.count * 2 != vertexCount) {
                        Logger13.error("MeshWarpingDataParser", "readFrameData(): ERROR: frameIndex="+index+", verticesCount error: " + frame.count*2 +" != "+ vertexCount);
                    }

                    for (int i = 0; i < vertexCount; i++) {
                        // A stored 250 moves the component by 2.5 from the base frame.
                        result[i] = baseVertices[i] + bb.getShort() / 100.f;
                    }
                    break;

                case 4:
                    // 帧模式4:
                    // 仅仅记录有变化顶点数据
                    // 每项为网格坐标 (byte x, byte y) 和 x、y 分量的 short 偏移，单位 0.01
                    // VOut[k] = baseVertices[k] + PAd*0.01, k = (x + y*(columns+1))*2

                    System.arraycopy(baseVertices, 0, result, 0, vertexCount);   // 先复制基帧数据

                    bb = ByteBuffer.wrap(data);
                    bb.order(ByteOrder.LITTLE_ENDIAN);
                    bb.position(header.dataOffset + frame.offset);

                    for (int i = 0; i < frame.count; ++i) {
                        byte addressX = bb.get();
                        byte addressY = bb.get();

                        float x = bb.getShort() / 100.0f;
                        float y = bb.getShort() / 100.0f;

                        // An entry outside the grid is skipped after its 6 bytes are read, so the
                        // next entry still starts at the correct position.
                        if (addressX < 0 || addressX > header.columns || addressY < 0 || addressY > header.rows) {
                            Logger13.error("MeshWarpingDataParser", "readFrameData(): ERROR: frameIndex="+index+", address out of grid: ("+addressX+", "+addressY+")");
                            continue;
                        }

                        // Example: x=2, y=1 on a grid with columns=3 gives k=(2+1*4)*2=12, so
                        // components 12 and 13 are replaced.
                        int k = (addressX + addressY * (header.columns + 1)) * 2;
                        result[k] = baseVertices[k] + x;
                        result[k + 1] = baseVertices[k + 1] + y;
                    }
                    break;

                default:
                    // 其他帧模式: 完整的 float 顶点数据
                    bb = ByteBuffer.wrap(data);
                    bb.order(ByteOrder.LITTLE_ENDIAN);
                    bb.position(header.dataOffset + frame.offset);

                    // Also only logged; the frame is then read as vertexCount floats.
                    if (frame.count * 2 != vertexCount) {
                        Logger13.error("MeshWarpingDataParser", "readFrameData(): ERROR: index="+index+", verticesCount error: " + frame.count*2 +" != "+ vertexCount);
                    }

                    for (int i = 0; i < vertexCount; i++) {
                        result[i] = bb.getFloat();
                    }
                    break;

            }
            AppMethodBeat.o(48750);
        }
    }

    /**
     * Loads a whole buffer: 52 header bytes from the start, then the reader chosen by frameType; a
     * buffer shorter than the header makes ByteBuffer throw a BufferUnderflowException.
     */
    public void init3(byte[] data) {
        AppMethodBeat.i(68170);
        Logger13.debug("MeshWarpingDataParser", "init():BEGIN");

        data2 = data;

        // 解析文件头部
        ByteBuffer bb = ByteBuffer.wrap(data2);
        bb.order(ByteOrder.LITTLE_ENDIAN);

        header.fileVersion = bb.getInt();
        header.columns = bb.getInt();
        header.rows = bb.getInt();
        header.reserved1 = bb.getInt();
        header.reserved2 = bb.getInt();
        header.reserved3 = bb.getInt();
        header.reserved4 = bb.getInt();
        header.frameCount = bb.getInt();
        header.frameType = bb.getInt();
        header.reserved5 = bb.getInt();
        header.dataOffset =  bb.getInt();
        header.reserved6 = bb.getInt();
        header.reserved7 = bb.getInt();

        // An unknown frameType gives no reader, and the next line requires one.
        reader = createReader(header.frameType);
        reader.load(header, data);

        Logger13.info("MeshWarpingDataParser", "init():END");
        AppMethodBeat.o(68170);
    }

    /**
     * Forwards to the reader, so init3 must have run first.
     */
    public void setScale(float scaleX, float scaleY) {
        AppMethodBeat.i(68175);
        reader.setScale(scaleX, scaleY);
        AppMethodBeat.o(68175);
    }

    /**
     * Writes interpolated x,y pairs into result through the reader created by init3.
     */
    public void getFrameData2(float framePos, float[] result) {
        AppMethodBeat.i(68183);
        reader.getFrameData2(framePos, result);
        AppMethodBeat.o(68183);
    }

}


// vim: ts=4 sw=4 sts=4 expandtab
