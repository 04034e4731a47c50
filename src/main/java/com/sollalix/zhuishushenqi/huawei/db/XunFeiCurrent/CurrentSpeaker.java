package com.sollalix.zhuishushenqi.huawei.db.XunFeiCurrent;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * The text-to-speech voices a signed-in user set up, as the JSON the reader's speech settings
 * keep (an "info" array of voices). CurrentSpeakerDao reads and writes the rows.
 */
@Table(name = "XunFeiCurrent")
public class CurrentSpeaker extends Model {
    @Column(name = "User_Id", unique = true)
    private String User_Id;
    @Column(name = "Current")
    private String Current;
}
