package io.super_.cart;

import java.util.concurrent.ConcurrentHashMap;

public final class ClassNames {
    public static final ConcurrentHashMap classNameCache = new ConcurrentHashMap();

    public static final String qualifiedNameOf(final Matchable<?> matchable) {
        ImageLoader.checkParamNotNull(matchable, "<this>");
        String str = (String) classNameCache.get(matchable);
        if (str == null) {
            str = FlowUtils.javaClassOf(matchable).getName();
            classNameCache.put(matchable, str);
        }
        return str;
    }
}
