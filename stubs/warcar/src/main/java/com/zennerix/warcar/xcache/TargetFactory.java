// Stand-in for the warcar framework's TargetFactory.
package com.zennerix.warcar.xcache;

import com.zennerix.warcar.cache.KeyGenerator;
import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Accessors(fluent = true)
public class TargetFactory {

    private KeyGenerator keyGenerator;
    private String field;
    private Class<?> cls;

    public Target build() {
        return new Target(keyGenerator.getKey(), field, cls);
    }
}
