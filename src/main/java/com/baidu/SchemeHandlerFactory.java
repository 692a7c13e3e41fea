package com.baidu;

import android.app.Activity;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Makes the handler of the scheme links whose host it names ({@link #getHosts}, matched without
 * regard to case). The factories that the app knows are listed in {@link #FACTORIES}; the scheme
 * activity asks them for the links it does not handle itself ({@link #dispatch}).
 */
public abstract class SchemeHandlerFactory implements UriResolver {
    /** The hosts of the links that this factory handles. */
    public abstract List<String> getHosts();

    /** The handler of one link. */
    public abstract SchemeHandler createHandler(Uri uri);

    /** Whether the handler does its work off the main thread. */
    public boolean isAsync() {
        return false;
    }

    @Override
    public List<String> getAllKeys() {
        return getHosts();
    }

    @Override
    public boolean isSupported(Uri uri, boolean fromOutside) {
        String host = uri == null ? null : uri.getHost();
        return host != null && getHosts().contains(host.toLowerCase(Locale.ROOT));
    }

    @Override
    public SchemeHandler resolve(Uri uri) {
        return createHandler(uri);
    }

    /** The factories of the links that open the shop's and the app's pages. */
    static final List<SchemeHandlerFactory> FACTORIES = Arrays.asList(
            new SkinRankSchemeFactory(),
            new NewWordSchemeProvider(),
            new MySkinSchemeProvider(),
            new HostSchemeProvider(),
            new SettingsSchemeProvider(),
            new CategoryDictionarySchemeFactory(),
            new CategoryDictionaryRouter(),
            new OpenAppManageScheme(),
            new OpenCmGameScheme(),
            new AvatarHomeScheme(),
            new MemberCenterScheme(),
            new SkinCategorySchemeHandler(),
            new EmotionShopSchemeFactory(),
            new EmoticonShopSchemeFactory(),
            new MyPurchaseSchemeFactory(),
            new FontSchemeHandlerFactory(),
            new OpenSchemeHandler(),
            new OpenPackageUriHandler(),
            new OpenSysBrowserUriHandler(),
            new GrantThemeRouter(),
            new OperationSchemeHandler(),
            new WmAdDeepLinkHandler(),
            new SkinPreviewUriHandler(),
            new DynamicPageSchemeProvider(),
            new SkinShopSchemeProvider(),
            new FontDynamicPageSchemeFactory());

    /** Tells {@link UriHelper} the hosts of the links that the factories handle in-app. */
    public static void registerHosts() {
        for (SchemeHandlerFactory factory : FACTORIES) {
            UriHelper.INSTANCE.addSchemes(factory.getHosts());
        }
    }

    /**
     * Hands a link to the factory that supports it and runs its handler from the activity; false
     * when no factory supports the link.
     */
    public static boolean dispatch(Activity activity, Uri uri, boolean fromOutside) {
        for (SchemeHandlerFactory factory : FACTORIES) {
            if (factory.isSupported(uri, fromOutside)) {
                SchemeHandler handler = factory.resolve(uri);
                if (handler != null && handler.isAvailable()) {
                    handler.handle(activity);
                }
                return true;
            }
        }
        return false;
    }
}
