package com.baidu;

public class ExecutorIptCoreFacade {
}
