package com.baidu;

public class AiPeituPresenter {
}
