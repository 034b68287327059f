/*
 * Shunt result holding only the chosen version code, such as the default "V0".
 */
package com.zennerix.abtest.facade.module;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AbtestShuntResponse {

    private String version;
}
