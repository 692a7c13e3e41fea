/*
 * A marker interface that adds no members to BaseCallback2.
 */
package com.baidu;

public interface CandidateSource2 extends BaseCallback2
{

}
