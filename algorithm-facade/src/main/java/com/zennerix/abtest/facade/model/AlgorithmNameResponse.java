/*
 * Carries the algorithm name chosen for a given request id, with Lombok-generated accessors and
 * toString.
 */
package com.zennerix.abtest.facade.model;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@ToString
public class AlgorithmNameResponse implements Serializable {

	private static final long serialVersionUID = 814354254864643906L;

	
	private String requestId;
	
	private String algorithmName;

}
