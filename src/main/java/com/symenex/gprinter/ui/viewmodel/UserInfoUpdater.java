/*
 * Applies a nickname and gender change after the server replies, using the values captured when
 * the request was sent. On code 200 it writes them into the repository's saved user, pushes that
 * object into the model's LiveData and persists it. Any other code changes nothing. It throws if
 * the repository holds no saved user.
 */
package com.symenex.gprinter.ui.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.entity.http.response.HttpResponse;
import com.symenex.gprinter.entity.http.response.LoginResponse;

import io.reactivex.rxjava3.functions.Consumer;

import app.config.AppRepository;

final class UserInfoUpdater implements Consumer {
  final String nickname;
  final int gender;
  final AccountViewModel model;

  public final void applyUserInfo(HttpResponse it) {
    String nickname = this.nickname;
    int gender = this.gender;
    AccountViewModel model = this.model;
    if (it.getCode() == 200) {
      AppRepository repo = AppRepository.INSTANCE;
      LoginResponse.LoginSysUserVo user = repo.getLoginUser();
      Intrinsics.checkNotNull(user);
      user.setNickname(nickname);
      user.setGender(gender);
      model.getLoginUser().setValue(user);
      repo.updateLoginUser(user);
    }
  }

  UserInfoUpdater(String nickname, int gender, AccountViewModel accountViewModel) {
    this.nickname = nickname;
    this.gender = gender;
    this.model = accountViewModel;
  }

  @Override
  public void accept(Object obj) {
    applyUserInfo((HttpResponse) obj);
  }
}
