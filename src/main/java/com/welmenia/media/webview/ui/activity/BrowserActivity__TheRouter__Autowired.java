/*
 * Fills BrowserActivity's mJumpUrl from the value routed under the key jumpUrl. It asks each
 * parser that TheRouter provides to produce a String for that field.
 */
package com.welmenia.media.webview.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class BrowserActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by devname, and APT Version is "
            + THEROUTER_APT_VERSION + ".";

    @SuppressWarnings({"ConstantConditions", "unchecked"})
    public static void autowiredInject(Object target) {
        // Targets of any other type are ignored without error.
        if (target instanceof BrowserActivity) {
            BrowserActivity activity = (BrowserActivity) target;
            // The loop does not stop at the first result, so each parser that returns non-null
            // overwrites the field and the last one in list order wins; a null result keeps the
            // earlier value.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    String jumpUrl =
                            (String) parser.parse(
                                    "java.lang.String",
                                    activity,
                                    new AutowiredItem("java.lang.String",
                                            "jumpUrl",
                                            0,
                                            "",
                                            "com.welmenia.media.webview.ui.activity.BrowserActivity",
                                            "mJumpUrl",
                                            false,
                                            "No desc."
                                    )
                            );
                    if (jumpUrl != null) {
                        activity.mJumpUrl = jumpUrl;
                    }
                } catch (Exception e) {
                    // A failing parser is skipped so the rest still run; its stack trace is
                    // printed only in debug mode.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
