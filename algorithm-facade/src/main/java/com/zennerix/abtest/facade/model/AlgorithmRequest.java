/*
 * Serializable request for the algorithm-code lookup, carrying a scene code and a request id;
 * Lombok supplies accessors, equality and toString.
 */
package com.zennerix.abtest.facade.model;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@ToString
public class AlgorithmRequest implements Serializable {

	private static final long serialVersionUID = 814354254864643907L;

	/**
	 * SceneEnum code
	 */
	private String senceCode;

	private String requestId;

}
