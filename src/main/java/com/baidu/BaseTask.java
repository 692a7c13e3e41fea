/*
 * Abstract base that joins ErrorHandler with the StatusType2 contract and adds no members.
 */
package com.baidu;

abstract public class BaseTask extends ErrorHandler implements StatusType2 {
}
