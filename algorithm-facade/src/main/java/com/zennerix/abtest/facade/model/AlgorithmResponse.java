/*
 * Wraps the algorithm code that the remote getAlgorithmCode endpoint returns; Lombok generates its
 * accessors.
 */
package com.zennerix.abtest.facade.model;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@ToString
public class AlgorithmResponse implements Serializable {

	private static final long serialVersionUID = 814354254864643906L;

	private String algorithmCode;
	

}
