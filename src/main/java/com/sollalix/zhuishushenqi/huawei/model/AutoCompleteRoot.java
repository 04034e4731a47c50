package com.sollalix.zhuishushenqi.huawei.model;

import java.util.List;

/**
 * The book titles that complete a typed search text.
 */
public class AutoCompleteRoot extends Root {
    private List<String> keywords;

    public List<String> getKeywords() {
        return this.keywords;
    }
}
