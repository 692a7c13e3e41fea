/*
 * Implements PhraseRepository by forwarding each call to one VoiceDataStore that the constructor
 * creates, and returns the store's answer unchanged. Repository method names and store method
 * names differ, so only each method body sets the mapping, and several methods reorder their
 * arguments on the way through. insertGroup is the one method with logic of its own: it saves the
 * group and then adds each member through renameGroup. Every method wraps its work in
 * AppMethodBeat.i and o with an id unique to that method, and closes it on each return path.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Iterator;
import java.util.List;

public class ConfigStoreProxy implements PhraseRepository {
    /**
     * Public and not final, so assigning another store redirects every repository call.
     */
    public VoiceDataStore delegate;

    public ConfigStoreProxy() {
        AppMethodBeat.i(145932);
        this.delegate = new VoiceDataStore();
        AppMethodBeat.o(145932);
    }

    @Override // com.baidu.PhraseRepository
    public boolean insertGroup(NoteInfo cateInfo) {
        AppMethodBeat.i(145933);
        // The group itself is saved before any member, and this result seeds the combined result.
        boolean b = this.delegate.saveItem(cateInfo);
        // A null or empty member map returns the save result alone; cateInfo itself must not be
        // null, since getMembers is called on it.
        if (cateInfo.getMembers() == null || CollectionUtils2.isEmpty(cateInfo.getMembers().values())) {
            AppMethodBeat.o(145933);
            return b;
        }
        // Every member entry must also be stored; the result is only true if all succeed
        Iterator<ConfigEntry> it = cateInfo.getMembers().values().iterator();
        boolean result = b;
        while (it.hasNext()) {
            ConfigEntry item = it.next();
            // The &= form always evaluates renameGroup, so a failure does not stop later members:
            // with save true and members A true, B false, C true, C is still passed to the store
            // and the method returns false.
            result &= renameGroup(item.getName(), item.getAlias());
        }
        AppMethodBeat.o(145933);
        return result;
    }

    @Override // com.baidu.PhraseRepository
    public boolean renameGroup(String name, String alias) {
        AppMethodBeat.i(145937);
        // insertGroup also calls this once per member, so changing it changes how group members
        // are written.
        boolean addItem = this.delegate.addItem(name, alias);
        AppMethodBeat.o(145937);
        return addItem;
    }

    @Override // com.baidu.PhraseRepository
    public List<Sentence> listPhrases(String groupId) {
        AppMethodBeat.i(145942);
        List<Sentence> loadItemsByName = this.delegate.loadItemsByName(groupId);
        AppMethodBeat.o(145942);
        return loadItemsByName;
    }

    @Override // com.baidu.PhraseRepository
    public NoteInfo findGroup(String name) {
        AppMethodBeat.i(145934);
        NoteInfo findItem = this.delegate.findItem(name);
        AppMethodBeat.o(145934);
        return findItem;
    }

    @Override // com.baidu.PhraseRepository
    public boolean updatePhraseInfo(String name, ConfigEntry entry) {
        AppMethodBeat.i(145938);
        boolean entry2 = this.delegate.saveEntry(name, entry);
        AppMethodBeat.o(145938);
        return entry2;
    }

    @Override // com.baidu.PhraseRepository
    public boolean hasPhrase(String name, String contentId) {
        AppMethodBeat.i(145948);
        // The store receives contentId first and name second, the reverse of this method's
        // parameter order.
        boolean removeItem = this.delegate.removeItem(contentId, name);
        AppMethodBeat.o(145948);
        return removeItem;
    }

    @Override // com.baidu.PhraseRepository
    public boolean hasGroup(String groupId) {
        AppMethodBeat.i(145950);
        // Forwards the group id to the store's clearItems and returns its result.
        boolean clearItems = this.delegate.clearItems(groupId);
        AppMethodBeat.o(145950);
        return clearItems;
    }

    @Override // com.baidu.PhraseRepository
    public boolean replacePhrases(String id, String name, List<Sentence> sentences) {
        AppMethodBeat.i(145935);
        boolean items = this.delegate.saveItems(id, name, sentences);
        AppMethodBeat.o(145935);
        return items;
    }

    @Override // com.baidu.PhraseRepository
    public boolean insertPhrase(String groupId, ConfigEntry entry) {
        AppMethodBeat.i(145936);
        boolean entry2 = this.delegate.putEntry(groupId, entry);
        AppMethodBeat.o(145936);
        return entry2;
    }

    @Override // com.baidu.PhraseRepository
    public List<Sentence> queryPhrases(String groupId, String name) {
        AppMethodBeat.i(145940);
        List<Sentence> loadItems = this.delegate.loadItems(groupId, name);
        AppMethodBeat.o(145940);
        return loadItems;
    }

    @Override // com.baidu.PhraseRepository
    public boolean updateGroupInfo(String name, AudioInfo triggerInfo) {
        AppMethodBeat.i(145941);
        boolean saveRule = this.delegate.saveRule(name, triggerInfo);
        AppMethodBeat.o(145941);
        return saveRule;
    }

    @Override // com.baidu.PhraseRepository
    public boolean removePhrases(List<Sentence> phrases, String contentId) {
        AppMethodBeat.i(145944);
        // Forwards the phrase list and the content id unchanged to saveItemsFor.
        boolean saveItemsFor = this.delegate.saveItemsFor(phrases, contentId);
        AppMethodBeat.o(145944);
        return saveItemsFor;
    }

    @Override // com.baidu.PhraseRepository
    public boolean setGroupEnabled(String id, boolean flag) {
        AppMethodBeat.i(145945);
        boolean flag2 = this.delegate.setFlag(id, flag);
        AppMethodBeat.o(145945);
        return flag2;
    }

    @Override // com.baidu.PhraseRepository
    public boolean insertPhrases(List<ConfigRecord> records) {
        AppMethodBeat.i(145946);
        // The whole record list goes to the store in one applyUpdates call, so no result is
        // reported for each record.
        boolean applyUpdates = this.delegate.applyUpdates(records);
        AppMethodBeat.o(145946);
        return applyUpdates;
    }

    @Override // com.baidu.PhraseRepository
    public boolean deleteById(int weight, String groupId) {
        AppMethodBeat.i(145949);
        // The store gets groupId first and weight second, the reverse of this method's parameter
        // order.
        boolean level = this.delegate.setLevel(groupId, weight);
        AppMethodBeat.o(145949);
        return level;
    }

    @Override // com.baidu.PhraseRepository
    public boolean updatePhrase(Sentence sentence, String triggerId, String groupId) {
        AppMethodBeat.i(145951);
        // The sentence, trigger id and group id are passed to dispatchItem in the same order.
        boolean dispatchItem = this.delegate.dispatchItem(sentence, triggerId, groupId);
        AppMethodBeat.o(145951);
        return dispatchItem;
    }

    @Override // com.baidu.PhraseRepository
    public boolean deleteGroup(String name) {
        AppMethodBeat.i(145952);
        boolean deleteItem = this.delegate.deleteItem(name);
        AppMethodBeat.o(145952);
        return deleteItem;
    }
}
