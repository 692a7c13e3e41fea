/*
 * Turns a member-center URI whose host is one of the two listed names into a handler that opens
 * the member center. createHandler copies the URI's query parameters into this factory's own
 * fields and then returns a MemberCenterSchemeHandler that holds the factory itself, not a copy.
 * The handler reads those fields only when it runs, so a later createHandler call on the same
 * factory changes what an earlier, not-yet-run handler sends. A null URI leaves the fields from
 * the previous call in place.
 */
package com.baidu;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.input.imemember.api.model.GoodsProduct;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * 会员中心scheme
 *
 */
public final class MemberCenterScheme extends SchemeHandlerFactory {

    /**
     * The host names this factory claims; getHosts returns this same list instance.
     */
    public final List<String> hostPaths = CollectionsKt.listOf("svipcenter", "opensvipcenter");
    public int fromType;
    public String pageSource;
    public GoodsProduct goodsProduct;

    /**
     * Starts as an empty string rather than null, unlike pageSource, which stays null until a
     * non-null URI is handled.
     */
    public String sourceTrack = "";

    /**
     * handle sub path
     * @return hostPath
     */
    @Override
    public List<String> getHosts() {
        return hostPaths;
    }

    /**
     * mapping to scheme handler
     * @param data Uri
     * @return SchemeHandler
     */
    @Override
    public SchemeHandler createHandler(Uri data) {
        try {
            // With a null URI no field is touched, but a handler is still returned wrapping the
            // null URI.
            if (data != null) {
                String sourceStr = data.getQueryParameter("source");
                // Parsed only when non-empty; otherwise fromType is 0. A non-numeric value throws
                // NumberFormatException, which is caught and logged here. In that case fromType
                // stays 0 and page_source, sourceTrack and goodsProduct are still updated.
                setFromType(0);
                if ((sourceStr != null ? sourceStr : "").length() > 0) {
                    try {
                        setFromType(Integer.parseInt(sourceStr != null ? sourceStr : ""));
                    } catch (NumberFormatException e) {
                        Logger11.logException(e);
                    }
                }
                // A missing page_source or sourceTrack parameter becomes an empty string, so
                // neither field is set to null here.
                setPageSource(data.getQueryParameter("page_source") != null ?
                        data.getQueryParameter("page_source") : "");
                sourceTrack = data.getQueryParameter("sourceTrack") != null ?
                        data.getQueryParameter("sourceTrack") : "";

                // Each non-null URI replaces goodsProduct with a fresh object in which only the
                // second argument, the source track, is filled and the other ten are null.
                setGoodsProduct(new GoodsProduct(null, getSourceTrack(),
                        null, null,
                        null, null, null,
                        null, null, null,
                        null));
            }
        } catch (Exception e) {
            // Any other runtime failure is logged and the handler is still returned, carrying
            // whichever fields were set before the failure.
            Logger11.logException(e);
        }
        return new MemberCenterSchemeHandler(data, this);
    }

    public final int getFromType() {
        return fromType;
    }

    public final void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public final String getPageSource() {
        return pageSource;
    }

    public final void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public final GoodsProduct getGoodsProduct() {
        return goodsProduct;
    }

    public final void setGoodsProduct(GoodsProduct goodsProduct) {
        this.goodsProduct = goodsProduct;
    }

    public final String getSourceTrack() {
        return sourceTrack;
    }

    public final void setSourceTrack(String track) {
        sourceTrack = track;
    }

    /**
     * Builds the same route and extras as the handler's direct path except the page source, and
     * does not navigate; the caller decides how to start it.
     */
    public final Postcard createMemberCenterPostcard(int sourceFrom, GoodsProduct products) {
        return ARouter.getInstance().build("/ime_member/member_center")
                .withInt("from_type", sourceFrom)
                .withParcelable("goods_product", products);

    }

}
