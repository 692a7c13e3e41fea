/*
 * Abstract base for a model loaded from a binary stream, with parameter and draw-data access
 * delegated to a ModelContext created for each instance. The static loader checks the signature
 * and the format byte, reads a ModelImpl object, attaches it to the model and then initialises the
 * context. Parameters can be addressed by name, resolved through ParamId to an index, or by index
 * directly. Their values can be set, blended, added to or scaled by a weight.
 */
package jp.telvifen;

import com.baidu.BinaryReader;
import com.baidu.DrawData;
import com.baidu.DrawDataId;
import com.baidu.ModelContext;
import com.baidu.ParamId;
import com.baidu.PartsId;

import java.io.InputStream;

import jp.telvifen.draw.a;
import jp.telvifen.error.Live2DException;
import jp.telvifen.model.ModelImpl;

public abstract class ALive2DModel {
    protected static int c = 0;
    protected ModelContext fxM = null;
    protected int f = 0;
    protected ModelImpl fxL = null;
    ModelDrawMethodVersion fxN = ModelDrawMethodVersion.NOT_SPECIFIED;

    public ALive2DModel() {
        // Counts constructions across all subclasses; the counter is static, and this class
        // increments it but never decrements it.
        c++;
        this.fxM = new ModelContext(this);
    }

    public static void a(ALive2DModel model, InputStream in) throws Live2DException {
        try {
            BinaryReader b = new BinaryReader(in);
            byte[] sig = new byte[3];
            sig[0] = b.readByte();
            sig[1] = b.readByte();
            sig[2] = b.readByte();
            // file signature "moc"
            if (sig[0] != 109 || sig[1] != 111 || sig[2] != 99) {
                throw new Live2DException("Model load error , Unknown fomart.");
            }
            byte format = b.readByte();
            b.setFormatVersion(format);
            // Versions above 11 are refused: for example, format 12 sets bit 2 in f and then
            // throws.
            if (format > 11) {
                model.f |= 2;
                throw new Live2DException(String.format("Model load error , Illegal data version error ( available : %d < loaded . %d )@ALive2DModel#loadModel()\n", new Object[]{11, Integer.valueOf(format)}));
            }
            ModelImpl impl = (ModelImpl) b.readObject();
            // from format 8 on, the data ends with an EOF marker
            if (format < 8 || b.readInt() == -2004318072) {
                model.a(impl);
                model.buY().init();
                return;
            }
            model.f |= 1;
            throw new Live2DException("Model load error , EOF not found.");
        } catch (Exception e) {
            // Every exception from the block, including the Live2DExceptions thrown above, is
            // rethrown wrapped with this generic message.
            throw new Live2DException(e, "Model load error , Unknown error ");
        }
    }

    public abstract void buX();

    public int a(DrawDataId str) {
        return this.fxM.getDrawDataIndex(str);
    }

    public void a(String $str, float value, float a) {
        b(this.fxM.getParamIndex(ParamId.getId($str)), value, a);
    }

    public void a(ModelImpl model) {
        this.fxL = model;
    }

    public void b(int $paramIndex, float value, float a) {
        // This is a linear blend by weight a: with current 0.2, value 1.0 and a 0.5, the result is
        // 0.2*0.5 + 1.0*0.5 = 0.6.
        this.fxM.setParamFloat($paramIndex, (this.fxM.getParamFloat($paramIndex) * (1.0f - a)) + (value * a));
    }

    public ModelImpl buS() {
        // On first access this creates an empty ModelImpl and runs bvL() on it, so it does not
        // return null, unlike buT() and buU(), which return 0 when no model is set.
        if (this.fxL == null) {
            this.fxL = new ModelImpl();
            this.fxL.bvL();
        }
        return this.fxL;
    }

    public float buT() {
        if (this.fxL == null) {
            return 0.0f;
        }
        return this.fxL.buT();
    }

    public float buU() {
        if (this.fxL == null) {
            return 0.0f;
        }
        return this.fxL.buU();
    }

    public void b(String $str, float value, float a) {
        c(this.fxM.getParamIndex(ParamId.getId($str)), value, a);
    }

    public void buV() {
        this.fxM.flushParams();
    }

    public void buW() {
        this.fxM.flushDrawData();
    }

    public ModelContext buY() {
        return this.fxM;
    }

    public ModelDrawMethodVersion buZ() {
        return this.fxN;
    }

    public void c(int $paramIndex, float value, float a) {
        // This is additive: current 0.2, value 1.0 and a 0.5 give 0.2 + 0.5 = 0.7.
        this.fxM.setParamFloat($paramIndex, this.fxM.getParamFloat($paramIndex) + (value * a));
    }

    public void c(String $str, float value, float a) {
        d(this.fxM.getParamIndex(ParamId.getId($str)), value, a);
    }

    public void d(int $paramIndex, float value, float a) {
        // Scales by a factor that moves from 1 to value as a goes from 0 to 1: current 2, value 3
        // and a 0.5 give a factor of 2 and a result of 4.
        this.fxM.setParamFloat($paramIndex, this.fxM.getParamFloat($paramIndex) * (((value - 1.0f) * a) + 1.0f));
    }

    public void d(String $str, float value) {
        this.fxM.setParamFloat(this.fxM.getParamIndex(ParamId.getId($str)), value);
    }

    public void e(String $str, float value) {
        int $index = this.fxM.getDrawDataIndex(DrawDataId.getId($str));
        // A negative index means the id was not found, and the write is skipped; d(String, float)
        // does no such check.
        if ($index >= 0) {
            n($index, value);
        }
    }

    public void m(int $paramIndex, float value) {
        this.fxM.setParamFloat($paramIndex, value);
    }

    public void n(int $index, float value) {
        this.fxM.setDrawDataValue($index, value);
    }

    public float qO(String $str) {
        return this.fxM.getParamFloat(this.fxM.getParamIndex(ParamId.getId($str)));
    }

    public int qP(String $str) {
        return this.fxM.getParamIndex(ParamId.getId($str));
    }

    public int qQ(String b) {
        return this.fxM.getPartsIndex(PartsId.getId(b));
    }

    public void update() {
        this.fxM.update();
    }

    public float xo(int $paramIndex) {
        return this.fxM.getParamFloat($paramIndex);
    }

    public float xp(int $paramIndex) {
        return this.fxM.getParamDefault($paramIndex);
    }

    public float[] xq(int $drawDataIndex) {
        DrawData drawData = this.fxM.getDrawData($drawDataIndex);
        // Only draw data of type a.a_2 yields an array; any other type gives null.
        if (drawData instanceof a.a_2) {
            return ((a.a_2) drawData).bvr();
        }
        return null;
    }

    public abstract void zW();

    public static enum ModelDrawMethodVersion {
        NOT_SPECIFIED,
        DRAW_2_0,
        DRAW_2_1
    }
}
