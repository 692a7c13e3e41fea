/*
 * Chooses the key for a touch, using Markov scoring when the strip width given to setKeyboard
 * equals MARKOV_TYPE and the base detector's hit key has that background type. Scoring multiplies
 * a bivariate normal touch probability by a transition chance from the character before the
 * cursor, and keeps the best neighbour. A neighbour that passes isOnKeyEdge with PRIMARY_KEYEDGE
 * is returned at once. The result is cached in a KeyDetectHelper against the raw coordinates. If
 * no key is found, a containment test over all sorted keys is the fallback.
 */
package com.android.inputmethod.keyboard.markov;

import com.android.inputmethod.keyboard.FatKey;
import com.android.inputmethod.keyboard.Keyboard;
import com.android.inputmethod.latin.IRichInputConnection;
import com.baidu.InputServiceHolder;
import com.baidu.PermissionRequest;

import java.util.List;

public class MarkovKeyDetector extends SinkKeyDetector {

    /**
     * This threshold is passed to KeyDetectHelper.isOnKeyEdge to decide whether a neighbour is
     * taken without scoring.
     */
    public static final float PRIMARY_KEYEDGE = 0.85f;
    public static final int MARKOV_TYPE = 1;

    public boolean isMarkov;
    /**
     * Created lazily on the first Markov lookup and kept after that; it holds the last raw touch
     * point and its key.
     */
    public KeyDetectHelper mHelper;

    public MarkovKeyDetector(float xScale, float yScale) {
        super(xScale, yScale);
    }

    /**
     * 
     * @param x
     * @param y
     * @return nearestKey
     * 
     * 实现思路：
     * 1.每个key对应一个获取p(x|xTouched)概率的高斯分布
     * 2.乘以前一个字符到该key的转移概率，取乘积最大的key
     * 3.触摸点落在某个key的中心区域内时，直接返回该key
     */
    private FatKey detectMarkovHitKey(final int x, final int y) {
        Keyboard keyboard = getKeyboard();
        if(keyboard == null)
        	return null;
        	
        FatKey nearestKey = null;
        // 创建KeyDetectHelper，用来存储一些中间结果值
        if(mHelper == null) {
            mHelper = new KeyDetectHelper();
        }
        // 判断是否为连续点击的同一个Key,如果是，直接返回上一个Key,减少重复计算
        if(mHelper.same2Last(x, y) && mHelper.getLastKey() != null) {
            return mHelper.getLastKey();
        }

        // 对当前点进行提前处理
        int tx = getTouchX(x);
        int ty = getTouchY(y);

        // 读取前一个字符
        String preCode = getCodeBeforeCursor();
        // Double.MIN_VALUE is the smallest positive double, so a product of zero never beats it;
        // if every product is zero and no key passes the edge test, nearestKey stays null.
        double preProb = Double.MIN_VALUE;
        List<FatKey> neighborKeys = getKeyboard().getNearestKeys(tx, ty);
        for (FatKey key: neighborKeys) {
        	// An edge hit ends the loop and overrides any best score from keys earlier in the
        	// list.
        	if (KeyDetectHelper.isOnKeyEdge(key.getHitBox(), tx, ty, PRIMARY_KEYEDGE)) {
        		nearestKey = key;
        		break;
        	}
            double nearP = mHelper.getBivariateNormalDistributionProb(key, tx, ty);
            double tranP = mHelper.getTransChance(preCode, key);
            nearP *= tranP;
            if(nearP > preProb)
            {
                nearestKey = key;
                preProb = nearP;
            }
        }

        // The key is stored even when null, so a repeat touch at the same point is searched again
        // instead of being served from the cache.
        mHelper.setLastKey(nearestKey);
        mHelper.setLastX(x);
        mHelper.setLastY(y);

        return nearestKey;
    }
    /**
     *  get code before cursor
     * @return code
     */
    private String getCodeBeforeCursor() {
    	
        // Stays empty when the service, the connection or a single preceding character is
        // unavailable; otherwise it holds that character in lower case.
        String preCode = "";
        InputServiceHolder inputService = PermissionRequest.getInstance().getInputService();
        if (inputService != null) {
            IRichInputConnection conn = inputService.getRichConnection();
            //Get preCode from edit view
            if(conn != null){
                CharSequence preCodeSeq = conn.getTextBeforeCursor(1, 0);
                if(preCodeSeq != null && preCodeSeq.length() == 1) {
                    preCode = preCodeSeq.toString().toLowerCase();
                }
            }
        }
        return preCode;
    }

    /**
     * 1.if not markov keyboard, using default method
     * 2.using markov method
     */
    @Override
    public FatKey detectHitKey(int x, int y) {
        FatKey primaryKey = super.detectHitKey(x, y);
        // The Markov result replaces the base result only for keys with a MARKOV_TYPE background.
        // It may be null, and then it reaches the fallback below.
        if(isMarkov && primaryKey != null
                && primaryKey.getKeyBackgroundType() == MARKOV_TYPE){
            primaryKey = detectMarkovHitKey(x,y);
        }
        /*
         * if no key was found, fall back to a hit test over all keys
         */
    	if (primaryKey == null) {
    		int tx = getTouchX(x);
            int ty = getTouchY(y);
            List<FatKey> fatkeys = getKeyboard().getSortedKeys();
            for (FatKey key: fatkeys) {
                // 最常用的包含命中测试
                if(key.isOnKey(tx, ty)) {
                    	return key;
                }
            }    		
    	}

        return primaryKey;
    }

    @Override
    public void setKeyboard(Keyboard keyboard, float correctionX, float correctionY, int stripWidth) {
        super.setKeyboard(keyboard, correctionX, correctionY, stripWidth);
        // Sink and Markov modes both come from stripWidth, so with SINK_TYPE 0 and MARKOV_TYPE 1
        // at most one of them is active.
        isMarkov = (stripWidth == MARKOV_TYPE);
    }
}
