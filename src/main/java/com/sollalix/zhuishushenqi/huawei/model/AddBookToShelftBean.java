/*
 * Builds the JSON request body for adding books to a shelf. Callers make one AddBookShelvesBean
 * per book with initPostParam, collect them in a list and pass the list to initAddBookPostParam.
 * That method wraps the list under addBookShelves and serializes it with Gson through the NBS
 * instrumentation wrapper. With a default Gson, the nested bean's field names, underscores
 * included, become the JSON keys, so renaming a field changes the request.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class AddBookToShelftBean implements Serializable {
    private List<AddBookShelvesBean> addBookShelves;

    @Override
    public String toString() {
        return "AddBookToShelftBean{" +
                "addBookShelves=" + addBookShelves +
                '}';
    }

    public AddBookToShelftBean() {
    }

    public AddBookToShelftBean(List<AddBookShelvesBean> addBookShelves) {
        this.addBookShelves = addBookShelves;
    }

    public List<AddBookShelvesBean> getAddBookShelves() {
        return addBookShelves;
    }

    public void setAddBookShelves(List<AddBookShelvesBean> addBookShelves) {
        this.addBookShelves = addBookShelves;
    }

    /**
     * The argument names differ from the fields: curr becomes create_time and stapItems becomes
     * step_items. The list is stored as given, not copied.
     */
    public static AddBookShelvesBean initPostParam(String imei, String userId, String curr,
            List<String> stapItems,String bookId) {
        return new AddBookShelvesBean(imei, userId, curr, stapItems,bookId);
    }

    public static String initAddBookPostParam(List<AddBookShelvesBean> pararmsBeanList) {
        Gson gson = new Gson();
        AddBookToShelftBean param = new AddBookToShelftBean(pararmsBeanList);
        // gson is always a Gson here, so NBSGsonInstrumentation.toJson does the serializing.
        return gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson,param) : gson.toJson(param);
    }

    /**
     * One book's shelf entry. create_time is a string the caller supplies; nothing here fills it
     * in or checks its format.
     */
    public static class AddBookShelvesBean implements Serializable {
        private String device_imei; //IMEI号
        private String user_id; //用户id
        private String create_time; //当前时间
        private List<String> step_items; //加入书架step
        private String book_id; //书id

        public AddBookShelvesBean() {
        }

        public AddBookShelvesBean(String device_imei, String user_id, String create_time,
                List<String> step_items, String book_id) {
            this.device_imei = device_imei;
            this.user_id = user_id;
            this.create_time = create_time;
            this.step_items = step_items;
            this.book_id = book_id;
        }

        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getDevice_imei() {
            return device_imei;
        }

        public void setDevice_imei(String device_imei) {
            this.device_imei = device_imei;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public List<String> getStep_items() {
            return step_items;
        }

        public void setStep_items(List<String> step_items) {
            this.step_items = step_items;
        }

        @Override
        public String toString() {
            return "AddBookShelvesBean{" +
                    "device_imei='" + device_imei + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", step_items=" + step_items +
                    '}';
        }
    }
}
