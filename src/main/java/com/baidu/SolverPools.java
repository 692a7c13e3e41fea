/*
 * Groups three object pools, each built with 256, for solver rows and variables, plus a 32-slot
 * variable array. Every field belongs to the instance, so separate instances share nothing.
 */
package com.baidu;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.SolverVariable;
import androidx.core.util.Pools.Pool;

public class SolverPools {
    public Pool<ArrayRow> rowVariables = new ObjectPool3(256);
    public Pool<ArrayRow> goalVariables = new ObjectPool3(256);
    public Pool<SolverVariable> allVariables = new ObjectPool3(256);
    public SolverVariable[] variableArray = new SolverVariable[32];
}
