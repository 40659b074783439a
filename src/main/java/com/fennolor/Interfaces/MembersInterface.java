/*
 * Callbacks for member lists. PrimeMinistersListAsync calls primeMinistersListInterface with a
 * list that is null after a failed fetch, and with a count left at 0 when the reply has no Info.
 */
package com.fennolor.Interfaces;

import android.content.Context;

import com.fennolor.Pojos.ConstituenciesPojo;
import com.fennolor.Pojos.MemberPojo;

import java.util.ArrayList;

public interface MembersInterface
{
    void primeMinistersListInterface(Context context, ArrayList<MemberPojo> primeminList, int RecordsNumber);
    void constituenciesListInterface(Context context, ArrayList<ConstituenciesPojo> constitlist);
    void membersListInterface(Context context,ArrayList<MemberPojo> memberlist,int Records);
}
