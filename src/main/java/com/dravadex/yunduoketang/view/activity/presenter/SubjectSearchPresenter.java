/*
 * Drives a subject search screen: it fetches matching categories from the question service, keeps
 * a local search history capped at MAXHISTORYSIZE entries, and reports every outcome through a
 * SubjectSearchInterface callback. getSearchReault and refreshNetHistory call the same endpoint
 * with different paging. The first hands back raw Tk2Bean records, while the second flattens them
 * into expandable items through getListResult. loadHistoryData reads the history from the
 * database, and addSearchHistory then edits that list in place, writing each addition back through
 * the same DAO. Every callback is skipped when the interface reference is null.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.DaoInstance;
import com.dravadex.yunduoketang.database.bean.SearchSubjectHistory;
import com.dravadex.yunduoketang.database.dao.SearchSubjectHistoryDao;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.response.bean.Tk2ListBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.bean.Tk2Bean;
import com.dravadex.yunduoketang.view.bean.Tk2Subject;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SubjectSearchPresenter {

    Context context;
    SubjectSearchInterface mInterface;

    /**
     * Upper bound that addSearchHistory checks after each insertion into the history list.
     */
    private int MAXHISTORYSIZE = 25;

    public SubjectSearchPresenter(Context context, SubjectSearchInterface SubjectSearchInterface) {
        this.context = context;
        mInterface = SubjectSearchInterface;
    }

    /**
     * Requests one page of up to 16 categories for the keyword, with up to 99 subjects per
     * category, and passes the records to showSearchResult. A response code of 1 counts as success
     * and sends the records along with the word. Any other code shows the server message as a
     * toast. That case and a transport error both report REQUESTFAIL with null records and an
     * empty word.
     */
    public void getSearchReault(int page, final String word) {
        Map<String, String> map = BasicBean.getBaseMap();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(16));
        map.put("subjectPageSize", "99");
        map.put("keyword", word);

        DaggerAppComponent.builder().build().getNetTikuManager().getApiDataNoCache("question/v1/question/front/categories", map)
            .subscribe(new GartaroProgressSubscriber<Response<String>>(null, false) {
                @Override
                protected void onHandleSuccess(Response<String> t) {
                    // The anonymous TypeToken subclass carries the full nested generic type to
                    // Gson, which a plain class literal would lose through erasure.
                    TkApiResult<Tk2ListBean<Tk2Bean>> tk2Result = JsonUtil.json2Bean(t.body(), new TypeToken<TkApiResult<Tk2ListBean<Tk2Bean>>>() {
                    });

                    if (tk2Result.getCode() == 1) {
                        if (mInterface != null) {
                            mInterface.showSearchResult(RequestType.REQUESTSUCCESS, tk2Result.getData().getRecords(), word);
                        }

                    } else {
                        YDToastUtil.showStringToast(YunApplation.context, tk2Result.getMessage());
                        if (mInterface != null) {
                            mInterface.showSearchResult(RequestType.REQUESTFAIL, null, "");
                        }
                    }
                }

                @Override
                protected void onHandleError(Throwable e) {
                    super.onHandleError(e);
                    if (mInterface != null) {
                        mInterface.showSearchResult(RequestType.REQUESTFAIL, null, "");
                    }
                }
            });
    }


    /**
     * History entries with the newest first. The field stays null until loadHistoryData runs, so
     * addSearchHistory must not be called before it.
     */
    List<SearchSubjectHistory> histories;

    public void loadHistoryData() {
        histories = DaoInstance.getInstance().getDaoSession().getSearchSubjectHistoryDao().queryBuilder().list();
        // Reverses the order the query returned so that the list lines up with addSearchHistory,
        // which treats index 0 as the most recent entry.
        Collections.reverse(histories);
        if (mInterface != null) {
            mInterface.showHistory(histories);
        }


    }

    /**
     * Moves or adds a name to the front of the history, saves it and shows the list again; null or
     * empty names are ignored. With history [b, a, c], adding c removes it from index 2 and puts a
     * new entry at index 0, giving [c, b, a]. Adding b instead finds it at index 0 and returns
     * without touching the database or the view.
     */
    public void addSearchHistory(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // -1 means the name is not in the list yet.
        int position = -1;
        for (int i = 0; i < histories.size(); i++) {
            if (name.equals(histories.get(i).getName())) {
                position = i;
                break;
            }
        }
        if (position == 0) {
            return;
        }
        if (position > -1) {
            histories.remove(position);
        }
        SearchSubjectHistory history = new SearchSubjectHistory();
        history.setName(name);
        histories.add(0, history);
        SearchSubjectHistoryDao dao = DaoInstance.getInstance().getDaoSession().getSearchSubjectHistoryDao();
        dao.insertOrReplace(history);

        // Deletes only the single last row from the database. For example, with 26 entries only
        // the 26th is deleted. It is removed from the in-memory list as well.
        if (histories.size() > MAXHISTORYSIZE) {
            dao.delete(histories.remove(histories.size() - 1));
        }
        if (mInterface != null) {
            mInterface.showHistory(histories);
        }

    }

    /**
     * Builds a flat list for a multi-type adapter. Each Tk2Bean is added once, in order, after its
     * subjects are attached as sub-items tagged with their parent's index. For records [A with s1
     * and s2, B with none], the result is [A, B]: s1 and s2 both carry parent position 0 and B has
     * no sub-items. Empty records give an empty list, not null.
     */
    public static List<MultiItemEntity> getListResult(Tk2ListBean tk2ListBean) {

        List<Tk2Bean> records = tk2ListBean.getRecords();
        List<MultiItemEntity> list = new ArrayList<>();
        if (CheckUtil.isEmpty(records) || !CheckUtil.isNotEmpty(records)) {
            return list;
        }
        for (int i = 0; i < records.size(); i++) {
            Tk2Bean tk2Bean = records.get(i);
            ArrayList<Tk2Subject> subjects = tk2Bean.getSubjects();
            if (CheckUtil.isNotEmpty(subjects)) {
                for (int j = 0; j < subjects.size(); j++) {
                    Tk2Subject tk2Subject = subjects.get(j);
                    tk2Subject.setParentPosition(i);
                    tk2Bean.addSubItem(tk2Subject);
                }
            }
            list.add(tk2Bean);
        }
        return list;
    }

    /**
     * Fetches a short preview for the keyword: the first page of at most 12 categories with at
     * most 3 subjects each, converted by getListResult before it reaches showNetHistory. Unlike
     * getSearchReault, a non-1 code shows no toast. Failures still report REQUESTFAIL with null
     * and an empty word.
     */
    public void refreshNetHistory(final String word) {
        Map<String, String> map = BasicBean.getBaseMap();
        map.put("page", "1");
        map.put("pageSize", "12");
        map.put("subjectPageSize", "3");
        map.put("keyword", word);
        DaggerAppComponent.builder().build().getNetTikuManager().getApiDataNoCache("question/v1/question/front/categories", map)
            .subscribe(new GartaroProgressSubscriber<Response<String>>(null, false) {
                @Override
                protected void onHandleSuccess(Response<String> t) {
                    TkApiResult<Tk2ListBean<Tk2Bean>> tk2Result = JsonUtil.json2Bean(t.body(), new TypeToken<TkApiResult<Tk2ListBean<Tk2Bean>>>() {
                    });

                    if (tk2Result.getCode() == 1) {
                        List<MultiItemEntity> list = getListResult(tk2Result.getData());
                        if (mInterface != null) {
                            mInterface.showNetHistory(list, RequestType.REQUESTSUCCESS, word);
                        }
                    } else {
                        if (mInterface != null) {
                            mInterface.showNetHistory(null, RequestType.REQUESTFAIL, "");
                        }
                    }
                }

                @Override
                protected void onHandleError(Throwable e) {
                    super.onHandleError(e);
                    if (mInterface != null) {
                        mInterface.showNetHistory(null, RequestType.REQUESTFAIL, "");
                    }
                }
            });
    }


    /**
     * Makes the field focusable in both modes before asking for focus, because requestFocus has no
     * effect on a view that cannot take focus.
     */
    public void editTextFocus(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        //将光标移动到文字结尾
        editText.setSelection(editText.getText().toString().length());

    }


    /**
     * Click callback for one subject inside its parent category; SubjectSearchInterface extends
     * it.
     */
    public interface SubjectInterface {
        void onClickItemSubject(Tk2Bean tk2Bean, Tk2Subject tk2Subject);

    }

    /**
     * Callbacks this presenter drives. showSearchResult and showNetHistory receive the search word
     * only on success and an empty string otherwise.
     */
    public interface SubjectSearchInterface extends SubjectInterface {
        void showSearchResult(RequestType requestType, List<Tk2Bean> searchResult, String word);

        void showNetHistory(List<MultiItemEntity> history, RequestType requestType, String word);

        void onClickItem(String name);

        void showHistory(List<SearchSubjectHistory> list);
    }
}
