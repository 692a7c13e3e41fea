package com.baidu;

public class RegistryObserver {
}
