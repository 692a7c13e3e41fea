package com.baidu;

import androidx.constraintlayout.core.SolverVariable;

public class SolverPools {
    /**
     * Each pool is constructed with 256; variableArray starts with 32 empty slots.
     */
    public Pool<SolverRow> rowVariables = new ObjectPool3(256);
    public Pool<SolverRow> goalVariables = new ObjectPool3(256);
    public Pool<SolverVariable> allVariables = new ObjectPool3(256);
    public SolverVariable[] variableArray = new SolverVariable[32];
}
