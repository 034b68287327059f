// Stand-in for the warcar framework's TargetFactory.
package com.zennerix.warcar.xcache;

import com.zennerix.warcar.cache.KeyGenerator;

public class TargetFactory {

    private KeyGenerator keyGenerator;
    private String field;
    private Class<?> cls;

    public TargetFactory keyGenerator(KeyGenerator keyGenerator) {
        this.keyGenerator = keyGenerator;
        return this;
    }

    public TargetFactory field(String field) {
        this.field = field;
        return this;
    }

    public TargetFactory cls(Class<?> cls) {
        this.cls = cls;
        return this;
    }

    public Target build() {
        return new Target(keyGenerator.getKey(), field, cls);
    }
}
