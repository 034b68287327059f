/*
 * Maps a branch bounded by start and end to one algorithm's code and name; Lombok supplies its
 * accessors, equality and toString.
 */
package com.zennerix.abtest.facade.model;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@ToString
public class AlgorithmBranchFlow implements Serializable {
	private static final long serialVersionUID = 81435425464643906L;
	private int start;
	
	private int end;

	private String algorithmCode;
	
	private String algorithmName;
	
}
