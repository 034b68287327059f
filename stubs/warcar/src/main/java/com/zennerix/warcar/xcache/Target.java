// Stand-in for what the warcar framework's TargetFactory builds.
package com.zennerix.warcar.xcache;

import lombok.Value;

@Value
public class Target {

    String key;

    String field;

    Class<?> cls;
}
