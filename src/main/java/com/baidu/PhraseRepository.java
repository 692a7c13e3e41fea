/*
 * Declares the storage operations for named phrase groups: creating, finding, renaming, enabling
 * and deleting groups, and inserting, updating, querying and deleting phrases within a group. Most
 * of the operations report their outcome as a boolean; findGroup, queryPhrases and listPhrases
 * return data instead.
 */
package com.baidu;

import java.util.List;

public interface PhraseRepository {
   boolean deleteById(int id, String pGroup);
   boolean removePhrases(List<Sentence> phrase, String pGroup);
   boolean updatePhrase(Sentence phrase, String pContent, String pGroup);
   boolean replacePhrases(String pGroup, String group, List<Sentence> list);
   boolean updateGroupInfo(String pGroup, AudioInfo group);
   boolean deleteGroup(String pGroup);
   boolean insertGroup( NoteInfo group);
   boolean hasGroup( String pGroup);
   NoteInfo findGroup(String pGroup);
   boolean setGroupEnabled(String pGroup, boolean enabled);
   boolean renameGroup(  String pOldGroup,  String pNewGroup);
   boolean updatePhraseInfo(String pGroup, ConfigEntry phrase);
   boolean insertPhrase(String pGroup, ConfigEntry info);
   boolean hasPhrase(String pGroup,String pContent);
   List<Sentence> queryPhrases(String condition, String pGroup);
   boolean insertPhrases(List<ConfigRecord> info);
   List<Sentence> listPhrases( String pGroup);
}
