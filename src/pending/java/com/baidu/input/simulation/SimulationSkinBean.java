package com.baidu.input.simulation;

public class SimulationSkinBean {
}
