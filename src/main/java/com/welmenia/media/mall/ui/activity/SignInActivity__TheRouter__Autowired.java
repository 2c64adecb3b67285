/*
 * Fills the title field of a SignInActivity from the routing parameter named "jumpTitle". Each of
 * TheRouter's parsers is asked in turn. Every non-null String result is written, so later parsers
 * override earlier ones.
 */
package com.welmenia.media.mall.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * TheRouter Automatic Autowired of "com.welmenia.media.mall.ui.activity.SignInActivity".
 */
@SuppressWarnings("all")
public class SignInActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object obj) {
        // Null or any non-SignInActivity object is ignored.
        if (!(obj instanceof SignInActivity)) {
            return;
        }
        SignInActivity __injectObject__ = (SignInActivity) obj;

        for (AutowiredParser parser : TheRouter.getParserList()) {
            try {
                Object __autowiredResult__;
                // The lookup key is "jumpTitle" while the target field is title, so renaming
                // either side alone breaks the mapping.
                __autowiredResult__ = parser.parse(
                            "java.lang.String",
                            __injectObject__,
                            new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.mall.ui.activity.SignInActivity", "title", false, "No desc."));
                if (__autowiredResult__ != null) {
                    __injectObject__.title = (java.lang.String) __autowiredResult__;
                }
            } catch(Exception e) {
                // A throwing parser is skipped, with its trace printed only in debug mode.
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
        }    }
}
