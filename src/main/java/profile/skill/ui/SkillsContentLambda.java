/*
 * Captures the arguments for ProfileSkillComposeViewKt.showSkills as fields and forwards them, in
 * the same order, whenever the two-argument K method of p_2 is invoked. Only the last two
 * arguments, composer and changed, come from the caller.
 */
package profile.skill.ui;

import com.garrinix.screens.profile.skill.SkillSection;
import com.garrinix.screens.profile.skill.request.ProfileSkillsBean;

import d1.i_2;

import java.util.List;

import r0.m_2;

import wt.l_2;
import wt.p_2;
import wt.q_2;

/**
 * All fields are final and set once in the constructor, so repeated invocations reuse the same
 * captured values.
 */
public final class SkillsContentLambda implements p_2 {
    public final List arg$1;
    public final ProfileSkillsBean.Data arg$2;
    public final SkillSection arg$3;
    public final i_2 arg$4;
    public final boolean arg$5;
    public final String arg$6;
    public final String arg$7;
    public final long arg$8;
    public final boolean arg$9;
    public final boolean arg$10;
    public final u.g_2 arg$11;
    public final androidx.compose.material3.p_2 arg$12;
    public final int arg$13;
    public final boolean arg$14;
    public final boolean arg$15;
    public final l_2 arg$16;
    public final l_2 arg$17;
    public final q_2 arg$18;
    public final int arg$19;
    public final int arg$20;
    public final int arg$21;

    /**
     * Stores all twenty-one values without checking them; the List and other objects are kept by
     * reference, so later changes to them show up in later calls.
     */
    public SkillsContentLambda(List arg$1, ProfileSkillsBean.Data arg$2, SkillSection arg$3, i_2 arg$4, boolean arg$5, String arg$6, String arg$7, long arg$8, boolean arg$9, boolean arg$10, u.g_2 arg$11, androidx.compose.material3.p_2 arg$12, int arg$13, boolean arg$14, boolean arg$15, l_2 arg$16, l_2 arg$17, q_2 arg$18, int arg$19, int arg$20, int arg$21) {
        this.arg$1 = arg$1;
        this.arg$2 = arg$2;
        this.arg$3 = arg$3;
        this.arg$4 = arg$4;
        this.arg$5 = arg$5;
        this.arg$6 = arg$6;
        this.arg$7 = arg$7;
        this.arg$8 = arg$8;
        this.arg$9 = arg$9;
        this.arg$10 = arg$10;
        this.arg$11 = arg$11;
        this.arg$12 = arg$12;
        this.arg$13 = arg$13;
        this.arg$14 = arg$14;
        this.arg$15 = arg$15;
        this.arg$16 = arg$16;
        this.arg$17 = arg$17;
        this.arg$18 = arg$18;
        this.arg$19 = arg$19;
        this.arg$20 = arg$20;
        this.arg$21 = arg$21;
    }

    /**
     * composer is cast to m_2 and changed to Integer before forwarding, so a caller passing other
     * types gets a ClassCastException; the result is whatever showSkills returns.
     */
    @Override
    public final Object K(Object composer, Object changed) {
        return ProfileSkillComposeViewKt.showSkills(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, this.arg$8, this.arg$9, this.arg$10, this.arg$11, this.arg$12, this.arg$13, this.arg$14, this.arg$15, this.arg$16, this.arg$17, this.arg$18, this.arg$19, this.arg$20, this.arg$21, (m_2) composer, (Integer) changed);
    }
}
